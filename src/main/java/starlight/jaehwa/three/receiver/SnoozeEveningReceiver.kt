/*
 * Snoozes the evening dose alarm by silencing the vibration, re-arming EveningAlarmReceiver after
 * a delay, and dismissing the evening notification. Everything happens in a coroutine launched on
 * this receiver's Default-dispatcher scope. The delay depends on todayEveningTime2, which is read
 * from today's database record on the IO dispatcher first.
 */
package starlight.jaehwa.three.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.notification.EVENING_ID
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class SnoozeEveningReceiver : BroadcastReceiver() {
    lateinit var database : MedicineDatabaseDao
    private val receiverScope = CoroutineScope(Dispatchers.Default)
    override fun onReceive(context: Context?, intent: Intent?) {
        //알람매니저 세팅
        receiverScope.launch{
            context ?: return@launch
            database = MedicineDatabase.getInstance(context).medicineDatabaseDao
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val today = withContext(Dispatchers.IO){
                // A null result from getToday makes the !! throw inside the coroutine, so nothing
                // is rescheduled.
                database.getToday()!!
            }

            context.stopService(Intent(context, VibratorService::class.java))

            // Snooze for the configured number of minutes, or 5 minutes when none is set
            val triggerTime: Long = if (today.todayEveningTime2 == 0L) (SystemClock.elapsedRealtime() + 300000L) else (SystemClock.elapsedRealtime() + today.todayEveningTime2*60000L)
            // For the delay above, todayEveningTime2 = 15 gives elapsedRealtime + 900000 ms, and 0
            // falls back to elapsedRealtime + 300000 ms.
            val alarmIntent = Intent(context, EveningAlarmReceiver::class.java)
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // The boot-relative wakeup clock ignores wall-clock changes, and the alarm is allowed
            // while the device is idle. ONE_EVENING_CODE with FLAG_UPDATE_CURRENT matches the
            // earlier PendingIntent, so snoozing twice leaves one alarm.
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    triggerTime,
                    PendingIntent.getBroadcast(
                            context,
                            LaunchActivityViewModel.ONE_EVENING_CODE,
                            alarmIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    )
            )
            // This removes the evening notification the user acted on.
            notificationManager.cancel(EVENING_ID)
        }

    }
}
