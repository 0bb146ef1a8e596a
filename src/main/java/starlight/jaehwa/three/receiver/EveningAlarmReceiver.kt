/*
 * Handles two kinds of broadcast with the same receiver. A boot or app-update broadcast
 * re-registers a daily repeating evening alarm that targets this receiver. Any other broadcast,
 * including that alarm firing, reads the unchecked evening count and the settings from the
 * database and posts an evening notification, with or without vibration. Both paths call goAsync
 * and do their work in a coroutine, finishing the pending result when it completes. The database
 * field is assigned inside each coroutine, so the suspend helpers must only run after that
 * assignment.
 */
package starlight.jaehwa.three.receiver

import android.annotation.SuppressLint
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
import starlight.jaehwa.three.notification.sendEveningNotification
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class EveningAlarmReceiver : BroadcastReceiver() {
    /**
     * Assigned in each onReceive coroutine; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database : MedicineDatabaseDao
    private val receiverScope = CoroutineScope(Dispatchers.Default)
    // Get today's record from DB
    private suspend fun getCurrentTodayFromDatabase(): Today? {
        // Moves the blocking DAO query off the Default dispatcher onto IO.
        return withContext(Dispatchers.IO) {
            database.getToday()
        }
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Alarms set with AlarmManager do not survive a reboot, so they are set again here. Any
        // other action, including the alarm's own intent, which has no action, goes to the else
        // branch.
        if(intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (context == null) return

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Same request code and target with FLAG_UPDATE_CURRENT, so setRepeating replaces an
            // alarm already set with this pending intent instead of adding a second one.
            val alarmIntent = Intent(context, EveningAlarmReceiver::class.java).let {
                PendingIntent.getBroadcast(
                    context,
                    LaunchActivityViewModel.EVENING_CODE, it, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            // Re-register the daily evening alarm after boot or app update
            val pendingResult = goAsync()
            // invokeOnCompletion runs whether the coroutine ends normally or by exception, so the
            // broadcast is always finished.
            receiverScope.launch {
                database = MedicineDatabase.getInstance(context).medicineDatabaseDao
                val todayFromDatabase = getCurrentTodayFromDatabase()
                val calToday = Calendar.getInstance()

                // Default trigger is 19:30:00 today.
                val calendar: Calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 19)
                    set(Calendar.MINUTE, 30)
                    set(Calendar.SECOND, 0)
                }

                // A stored time of 0 counts as unset. Only the hour and minute are copied, so the
                // date stays today. For example, a stored 21:05 from any earlier day becomes
                // 21:05:00 today.
                if(todayFromDatabase != null && todayFromDatabase.todayEveningTime1 != 0L){
                    calToday.apply {
                        timeInMillis = todayFromDatabase.todayEveningTime1
                    }
                    calendar.apply {
                        set(Calendar.HOUR_OF_DAY, calToday.get(Calendar.HOUR_OF_DAY))
                        set(Calendar.MINUTE, calToday.get(Calendar.MINUTE))
                        set(Calendar.SECOND, 0)
                    }
                }

                calendar.timeInMillis
                // If the time has already passed, it moves to tomorrow. For example, at 20:00 with
                // a 19:30 target, the first trigger is 19:30 the next day.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(
                        Calendar.DATE, 1)
                }
                // Fires at the computed time, then about every 24 hours.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    alarmIntent
                )
            }.invokeOnCompletion { pendingResult.finish() }
        } else {
            // The evening alarm path. A null context ends here before goAsync is called.
            val currentContext = context ?: return
            val pendingResult = goAsync()
            receiverScope.launch {
                database =
                    MedicineDatabase.getInstance(currentContext).medicineDatabaseDao
                // A count of zero skips the notification. Otherwise it is the plural quantity in
                // the message.
                val unCheckedEvening = withContext(Dispatchers.IO) {
                    database.getBadgeEvening()
                }

                val setting = getSettingFromDatabase()
                val vibratorServiceIntent = Intent(currentContext, VibratorService::class.java)
                // The !! throws if the service is unavailable, and the completion handler still
                // finishes the broadcast.
                val sendNotifyManager =
                    ContextCompat.getSystemService(
                        currentContext,
                        NotificationManager::class.java
                    )!!

                // Missing settings mean no notification is sent.
                if (unCheckedEvening != 0 && setting != null) {
                    // Blank custom text falls back to the default evening message string.
                    val eveningSub =
                        if (setting.settingsEveningText.isBlank()) currentContext.getString(R.string.Evening_Notify_Message_Edit)
                        else setting.settingsEveningText
                    // Only the value 1 sends the notification flagged true and starts the vibrator
                    // service. Any other value sends it flagged false without vibration.
                    if (setting.settingsFullEvening == 1) {
                        val alarmMessage = currentContext.getString(
                            R.string.AlarmTextPlaceHolder,
                            currentContext.resources.getQuantityString(R.plurals.Evening_Notify_Message, unCheckedEvening, unCheckedEvening),
                            eveningSub
                        )
                        sendNotifyManager.sendEveningNotification(
                            alarmMessage,
                            currentContext, true
                        )
                        // From Android O, background apps must start services with
                        // startForegroundService, and the service then has to call startForeground
                        // promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            currentContext.startForegroundService(vibratorServiceIntent) else currentContext.startService(
                            vibratorServiceIntent
                        )
                    } else {
                        val alarmMessage = currentContext.getString(
                            R.string.AlarmTextPlaceHolder,
                            currentContext.resources.getQuantityString(R.plurals.Evening_Notify_Message, unCheckedEvening, unCheckedEvening),
                            eveningSub
                        )
                        sendNotifyManager.sendEveningNotification(
                            alarmMessage,
                            currentContext, false
                        )

                    }
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }

    // Get settings from DB
    internal suspend fun getSettingFromDatabase():SettingsInfo? {
        // Called only after the database field is assigned in the alarm path.
        return withContext(Dispatchers.IO) {
            database.getSettingsInfo()
        }
    }
}
