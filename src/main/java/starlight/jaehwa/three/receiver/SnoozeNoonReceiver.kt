/*
 * Handles the snooze action for the noon reminder: on a background coroutine it reads today's
 * record, stops the running VibratorService, schedules NoonAlarmReceiver to fire again after a
 * delay, and removes the noon notification. The delay is today's todayNoonTime2 in minutes, with
 * five minutes used when that value is 0.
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
import starlight.jaehwa.three.notification.NOON_ID
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class SnoozeNoonReceiver: BroadcastReceiver() {
    private val receiverScope = CoroutineScope(Dispatchers.Default) // receiver에서 사용할 Scope
    lateinit var database: MedicineDatabaseDao

    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive returns right after launching, so the rescheduling runs on receiverScope after
        // the broadcast has been handled.
        receiverScope.launch {
            if (context != null) {
                database = MedicineDatabase.getInstance(context).medicineDatabaseDao
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val today = withContext(Dispatchers.IO) {
                    // A record for today must exist; the !! throws inside the coroutine if
                    // getToday returns null, and no alarm is then set.
                    database.getToday()!!
                }
                val timeInMilliSeconds: Long
                val serviceIntent = Intent(context, VibratorService::class.java)
                // Stops the vibration service started for the noon alarm before snoozing.
                context.stopService(serviceIntent)

                if(today.todayNoonTime2 == 0L){
                    // 5 * 60 * 1000 = 300000 ms, so the alarm fires five minutes from now.
                    timeInMilliSeconds = SystemClock.elapsedRealtime() + 5 * 60 * 1000
                } else{
                    // Minutes to milliseconds; for example todayNoonTime2 = 10 gives now + 600000
                    // ms.
                    timeInMilliSeconds = (SystemClock.elapsedRealtime() + (1000*60) * today.todayNoonTime2)
                }
                val alarmIntent = Intent(context, NoonAlarmReceiver::class.java)
                val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
                // Reuses ONE_NOON_CODE with FLAG_UPDATE_CURRENT, so a matching pending noon alarm
                // is updated in place rather than duplicated.
                val pendingIntent = PendingIntent.getBroadcast(context, LaunchActivityViewModel.ONE_NOON_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Uses elapsed-realtime time to match the SystemClock.elapsedRealtime base above,
                // and may fire while the device is idle.
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP, timeInMilliSeconds, pendingIntent)
                notificationManager.cancel(NOON_ID)
            }
        }

    }
}
