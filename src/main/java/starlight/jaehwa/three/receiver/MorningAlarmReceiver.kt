/*
 * Schedules and handles a daily morning reminder. After boot or an app update, it reads the stored
 * morning time (default 8:00) from the Room-backed database and registers a repeating daily alarm
 * that targets this same receiver. When that alarm fires, it reads the remaining morning count and
 * the settings, then posts a notification and, if the full-alarm setting is on, starts a vibration
 * service. Both paths do their database work in a coroutine while `goAsync` keeps the broadcast
 * alive.
 */
package starlight.jaehwa.three.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.notification.sendMorningNotification
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class MorningAlarmReceiver : BroadcastReceiver() {
    /**
     * Assigned at the start of each coroutine, before either helper below reads it; calling a
     * helper earlier would throw an uninitialized-property error.
     */
    lateinit var database: MedicineDatabaseDao
    private val receiverScope = CoroutineScope(Dispatchers.Default)

    private suspend fun getCurrentTodayFromDatabase(): Today? {
        return withContext(Dispatchers.IO) {
            database.getToday()
        }
    }

    private suspend fun getSettingFromDatabase(): SettingsInfo? {
        return withContext(Dispatchers.IO) {
            database.getSettingsInfo()
        }
    }

    /**
     * The boot or package-replaced actions only reschedule the alarm. Every other intent,
     * including the alarm's own broadcast, is treated as the alarm firing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        //부팅되면 알람 등록
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (context != null) {
                val alarmManger = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                //pend
                val alarmIntent = Intent(context, MorningAlarmReceiver::class.java)
                // The alarm system treats PendingIntents with the same target receiver and request
                // code as equal. So each reschedule replaces the previous morning alarm instead of
                // adding another one.
                val pendingIntent = PendingIntent.getBroadcast(context, LaunchActivityViewModel.MORNING_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                //time
                val pendingResult = goAsync()
                receiverScope.launch {
                    database = MedicineDatabase.getInstance(context).medicineDatabaseDao
                    val currentToday = getCurrentTodayFromDatabase()
                    val time1 = Calendar.getInstance()
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = System.currentTimeMillis()
                    // 08:00:00 today is the fallback when no `Today` row exists or its morning
                    // time is 0.
                    calendar.set(Calendar.HOUR_OF_DAY, 8)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    if (currentToday != null && currentToday.todayMorningTime1 != 0L) {
                        // Only the hour and minute of the stored timestamp are used. The date
                        // stays today, so a stored value from an earlier day still yields today's
                        // time.
                        time1.timeInMillis = currentToday.todayMorningTime1
                        calendar.set(Calendar.HOUR_OF_DAY, time1.get(Calendar.HOUR_OF_DAY))
                        calendar.set(Calendar.MINUTE, time1.get(Calendar.MINUTE))
                        calendar.set(Calendar.SECOND, 0)
                    }
                    calendar.timeInMillis
                    // A time already past moves to the next day. For example, at 09:30 with a
                    // target of 08:00, the first trigger becomes tomorrow at 08:00.
                    if (calendar.before(Calendar.getInstance())) {
                        calendar.add(Calendar.DATE, 1)
                    }
                    Log.i("vous", calendar.toString())
                    // After the first trigger, the alarm repeats every `DAY_IN_MILLIS` (24 hours)
                    // and fires this receiver without a boot action.
                    alarmManger.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        DateUtils.DAY_IN_MILLIS,
                        pendingIntent
                    )
                }.invokeOnCompletion { pendingResult.finish() }
            }

        } else {
            val pendingResult = goAsync()
            receiverScope.launch {
                // A null context ends the coroutine early, and `finish()` still runs through the
                // completion handler.
                val appContext = context ?: return@launch
                database = MedicineDatabase.getInstance(appContext).medicineDatabaseDao
                val remainNumber = withContext(Dispatchers.IO) {
                    database.getBadgeMorning()
                }

                val settingsInfo = getSettingFromDatabase()
                val vibratorServiceIntent = Intent(context, VibratorService::class.java)
                val notificationManager =
                    ContextCompat.getSystemService(appContext, NotificationManager::class.java)!!
                // Nothing is shown when the remaining count is 0 or no settings row exists.
                if (remainNumber != 0 && settingsInfo != null) {
                    // A blank custom message falls back to the default string resource.
                    val text = if (settingsInfo.settingsMorningText.isBlank()) {
                        context.getString(R.string.Morning_Notify_Message_Edit)
                    } else {
                        settingsInfo.settingsMorningText
                    }
                    if (settingsInfo.settingsFullMorning == 1) {
                        // `getQuantityString` picks the plural form from `remainNumber` and also
                        // fills it in as the argument. For example, 3 selects the plural form with
                        // "3" inserted. That text and the message then fill the placeholder
                        // string.
                        val fullText = context.getString(
                            R.string.AlarmTextPlaceHolder,
                            context.resources.getQuantityString(
                                R.plurals.Morning_Notify_Message,
                                remainNumber,
                                remainNumber
                            ),
                            text
                        )
                        sendMorningNotification(notificationManager, fullText, context, true)
                        // From Android O onward, a service started while the app may be in the
                        // background has to be started with `startForegroundService`. Earlier
                        // versions use plain `startService`.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            appContext.startForegroundService(vibratorServiceIntent)
                        } else {
                            appContext.startService(vibratorServiceIntent)
                        }
                    } else {
                        val fullText = context.getString(
                            R.string.AlarmTextPlaceHolder,
                            context.resources.getQuantityString(
                                R.plurals.Morning_Notify_Message,
                                remainNumber,
                                remainNumber
                            ),
                            text
                        )
                        // This builds the same text as the full-alarm branch but passes `false`
                        // and starts no vibration service.
                        sendMorningNotification(notificationManager, fullText, context, false)
                    }
                }
            }.invokeOnCompletion { pendingResult.finish() }


        }

    }
}
