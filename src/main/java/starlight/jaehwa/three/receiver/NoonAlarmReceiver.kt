/*
 * Schedules and delivers the daily noon alarm. A boot or package-replaced broadcast re-registers a
 * repeating wake-up alarm aimed back at this receiver, using the noon time stored in the database.
 * Any other broadcast is treated as that alarm firing: it reads the remaining noon count and the
 * settings, then posts a notification and may start the vibration service. Both paths call goAsync
 * and run their database work in a coroutine, and finish the pending result when the job completes
 * so the broadcast stays alive until then.
 */
package starlight.jaehwa.three.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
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
import starlight.jaehwa.three.notification.sendNoonNotification
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class NoonAlarmReceiver: BroadcastReceiver() {

    /**
     * Assigned at the start of each coroutine before either helper runs. Reading it before that
     * throws, because it is lateinit.
     */
    lateinit var database: MedicineDatabaseDao

    /**
     * Background scope for both paths. Each launched job ends its goAsync result through
     * invokeOnCompletion.
     */
    private val receiverScope = CoroutineScope(Dispatchers.Default)

    private suspend fun getCurrentTodayFromDatabase(): Today? = withContext(Dispatchers.IO) {
        database.getToday()
    }


     internal suspend fun getSettingFromDatabase() : SettingsInfo? = withContext(Dispatchers.IO){
        database.getSettingsInfo()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The system clears alarms on reboot, so these actions register the repeating alarm again.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {

            if(context != null) {
                val alarmManager: AlarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val alarmIntent = Intent(context, NoonAlarmReceiver::class.java)
                // A later registration with the same request code and target intent replaces this
                // PendingIntent's extras instead of adding a second one.
                val amAlarmIntent =
                    PendingIntent.getBroadcast(context, LaunchActivityViewModel.NOON_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                val pendingResult = goAsync()
                receiverScope.launch {
                    database = MedicineDatabase.getInstance(context!!).medicineDatabaseDao
                    val toDay = getCurrentTodayFromDatabase()
                    val storedTimeCalendar = Calendar.getInstance()
                    val alarmCalendar = Calendar.getInstance()
                    alarmCalendar.timeInMillis = System.currentTimeMillis()
                    // Falls back to 13:00 today when no stored noon time is found.
                    alarmCalendar[Calendar.HOUR_OF_DAY] = 13
                    alarmCalendar[Calendar.MINUTE] = 0
                    alarmCalendar[Calendar.SECOND] = 0

                    if (toDay != null) {
                        // Zero means no time is stored. Only the hour and minute come from the
                        // stored millis, so the date stays today.
                        if (toDay.todayNoonTime1 != 0L) {
                            storedTimeCalendar.timeInMillis = toDay.todayNoonTime1
                            alarmCalendar[Calendar.HOUR_OF_DAY] =
                                storedTimeCalendar[Calendar.HOUR_OF_DAY]
                            alarmCalendar[Calendar.MINUTE] =
                                storedTimeCalendar[Calendar.MINUTE]
                            alarmCalendar[Calendar.SECOND] = 0
                        }
                    }
                    // If today's slot has already passed, the first alarm moves to tomorrow. For
                    // example, at 14:30 with a stored time of 13:00, it first fires at 13:00 the
                    // next day.
                    if (alarmCalendar.before(Calendar.getInstance())) {
                        alarmCalendar.add(
                            Calendar.DATE,
                            1
                        )
                    }
                    // After the first trigger, the alarm repeats every 24 hours.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        alarmCalendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        amAlarmIntent
                    )
                }.invokeOnCompletion { pendingResult.finish() }
            }



        }else{
            // Every action other than the two boot actions is handled as the noon alarm firing.
            val pendingResult = goAsync()
            receiverScope.launch {
                if (context == null) {
                    // Returning here still completes the job, so finish is still called.
                    return@launch
                }
                database = MedicineDatabase.getInstance(context).medicineDatabaseDao

                val remainedMedicineNumber = withContext(Dispatchers.IO) {
                    database.getBadgeNoon()
                }

                val serviceIntent = Intent(context, VibratorService::class.java)
                val setting = getSettingFromDatabase()
                val notificationManager =
                    ContextCompat.getSystemService(context!!, NotificationManager::class.java) as NotificationManager

                // A count of zero sends nothing. If the settings are null, no notification is sent
                // either, even when medicines remain.
                if (remainedMedicineNumber != 0) {
                    if (setting != null) {

                        // A blank custom message falls back to the default resource string.
                        var messageText = if(setting.settingsNoonText.isBlank()){
                            context.getString(R.string.Noon_Notify_Message_Edit)
                        }else{
                            setting.settingsNoonText
                        }
                        // Joins the plural phrase for the count with the message. For example, a
                        // count of 2 picks the plural form for 2 and inserts the number.
                        val textToNotification = context!!.getString(
                            R.string.AlarmTextPlaceHolder,
                            context.resources.getQuantityString(
                                R.plurals.Noon_Notify_Message,
                                remainedMedicineNumber,
                                remainedMedicineNumber
                            ),
                            messageText
                        )

                        // A value of 1 sends the notification with the flag set to true and also
                        // starts the vibration service. On API 26 and later the service must be
                        // started with startForegroundService.
                        if (setting.settingsFullNoon == 1) {
                            notificationManager.sendNoonNotification(
                                textToNotification,
                                context,
                                true
                            )
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(serviceIntent)
                            } else {
                                context.startService(serviceIntent)
                            }
                        } else {
                            // Any other value of settingsFullNoon sends the notification with the
                            // flag set to false and starts no service.
                            notificationManager.sendNoonNotification(
                                textToNotification,
                                context,
                                false
                            )
                        }
                    }
                }


            }.invokeOnCompletion { pendingResult.finish() }
        }

                    }

}
