/*
 * Resets the medicine-taken counters once a day. On boot or package replacement, it schedules a
 * repeating wake-up broadcast to this same receiver. Any other broadcast runs the reset on a
 * background coroutine. The reset reads the stored Today row and inserts one if it is missing.
 * When that row's date string differs from now, it zeroes the four taken fields of each medicine
 * and stamps Today with the current time.
 */
package starlight.jaehwa.three.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.convertLongToDateString

class NextDayAlarmReceiver : BroadcastReceiver() {
    /**
     * Set inside the coroutine before any helper runs; because it is lateinit, calling a helper
     * earlier throws.
     */
    lateinit var database: MedicineDatabaseDao
    private val receiverScope = CoroutineScope(Dispatchers.Default)

    /**
     * Each helper below moves its DAO call onto Dispatchers.IO and suspends until the call
     * returns.
     */
    private suspend fun insertCurrentToday(today: Today) = withContext(Dispatchers.IO) {
        database.insertTodayInfo(today)
    }

    private suspend fun updateCurrentToday(today: Today)= withContext(Dispatchers.IO) {
        database.updateTodayInfo(today)
    }

    private suspend fun getAllMedicineInfoFromDatabase(): List<MedicineInfo>?  = withContext(Dispatchers.IO) {
        return@withContext database.getAllMedicineInfo()
    }

    private suspend fun updateMedicineInfo(medicineInfo: MedicineInfo) = withContext(Dispatchers.IO) {
        database.updateMedicineInfo(medicineInfo)
    }

    private suspend fun getCurrentTodayFromDatabase(): Today? = withContext(Dispatchers.IO) {
        return@withContext database.getToday()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            if (context != null) {
                // Re-arm the daily alarm that fires at 00:15 every day
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Setting an alarm with a matching PendingIntent replaces the earlier one, so
                // repeated boots do not stack alarms.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, LaunchActivityViewModel.NEXT_DAY_CODE, Intent(
                        context,
                        NextDayAlarmReceiver::class.java
                    ), PendingIntent.FLAG_UPDATE_CURRENT
                )
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 15)
                    set(Calendar.SECOND, 0)
                }

                // If the time is already past 00:15, the first trigger moves to tomorrow; for
                // example, 09:00 schedules 00:15 the next day, while 00:10 keeps today.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day between triggers.
                val interval: Long = 24 * 60 * 60 * 1000

                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    interval,
                    pendingIntent
                )
            }
        } else{
            // goAsync lets onReceive return while the coroutine works; invokeOnCompletion calls
            // finish whether the job succeeds or fails.
            val pendingResult = goAsync()
            receiverScope.launch {
                if (context != null) {
                    database = MedicineDatabase.getInstance(context).medicineDatabaseDao
                    val currentToday = getCurrentTodayFromDatabase()
                    // With no stored Today row, only the current time is recorded, so no counters
                    // are reset on that run.
                    if (currentToday == null) {
                        val today = Today()
                        today.todayTime = System.currentTimeMillis()
                        insertCurrentToday(today)
                    } else if (convertLongToDateString(currentToday.todayTime) != convertLongToDateString(System.currentTimeMillis())) {
                        // A new day has started: reset every medicine's taken state
                        val medicationList = getAllMedicineInfoFromDatabase()
                        // A null list skips the loop, but Today is still restamped below.
                        if (medicationList != null) {
                            for(idx in medicationList.indices) {
                                medicationList[idx].medicineTakenMorning = 0
                                medicationList[idx].medicineTakenNoon = 0
                                medicationList[idx].medicineTakenEvening = 0
                                medicationList[idx].medicineTakenEtc = 0
                                updateMedicineInfo(medicationList[idx])
                            }
                        }
                        // Stamping now makes later broadcasts on the same date skip the reset,
                        // since both date strings then match.
                        currentToday.todayTime = System.currentTimeMillis()
                        updateCurrentToday(currentToday)
                    }
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
