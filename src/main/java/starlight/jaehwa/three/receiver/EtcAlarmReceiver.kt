/*
 * Handles two kinds of broadcast. After boot or an app update, it re-registers a daily repeating
 * wake-up alarm that targets this same receiver, at the stored hour and minute or at 22:00. Any
 * other intent is taken as that alarm firing. It then reads a dose count and the settings and
 * posts a notification, and it also starts VibratorService when full alerting is on;
 * DismissReceiver stops that service. Both branches call goAsync and release the broadcast only
 * when their coroutine completes, so the database reads can run off the main thread.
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
import starlight.jaehwa.three.notification.sendEtcNotification
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.printHexBinary

class EtcAlarmReceiver : BroadcastReceiver() {
    /**
     * Assigned inside each coroutine before the suspend helpers read it; calling either helper
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var database: MedicineDatabaseDao
    private val receiverScope = CoroutineScope(Dispatchers.Default)
    private suspend fun getCurrentTodayFromDatabase(): Today? =
        withContext(Dispatchers.IO) { return@withContext database.getToday() }
    private suspend fun getSettingFromDatabase(): SettingsInfo? =
        withContext(Dispatchers.IO) { return@withContext database.getSettingsInfo() }

    override fun onReceive(context: Context?, intent: Intent?) {

        // The alarm's own intent carries no action, so it always falls to the else branch below.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED || intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // Reschedule the daily alarm, at the stored time or 22:00 by default
            if (context != null) {
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val etcIntent =
                    Intent(context, EtcAlarmReceiver::class.java)
                // Request code ETC_CODE with FLAG_UPDATE_CURRENT yields a PendingIntent equal to
                // one built the same way, so setRepeating replaces that alarm rather than adding a
                // second one.
                val etcPendingIntent = PendingIntent.getBroadcast(
                    context, LaunchActivityViewModel.ETC_CODE, etcIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                // Keeps the broadcast alive after onReceive returns; invokeOnCompletion finishes
                // it whether the coroutine completes normally or throws.
                val pendingResult = goAsync()
                receiverScope.launch {
                    database =
                        MedicineDatabase.getInstance(context).medicineDatabaseDao
                    val currentToday = getCurrentTodayFromDatabase()
                    val storedTimeCalendar = Calendar.getInstance()
                    val realNext = Calendar.getInstance()
                    realNext.timeInMillis = System.currentTimeMillis()
                    realNext.set(Calendar.HOUR_OF_DAY,22)
                    realNext.set(Calendar.MINUTE,0)
                    realNext.set(Calendar.SECOND,0)
                    // A zero timestamp means no time is stored, so 22:00 stays. Only the hour and
                    // minute of the stored value are used, and its date is ignored.
                    if (currentToday != null && currentToday.todayEtcTime1 != 0.toLong()) {
                        storedTimeCalendar.timeInMillis =
                            currentToday.todayEtcTime1 
                        realNext.set(
                            Calendar.HOUR_OF_DAY,
                            storedTimeCalendar.get(Calendar.HOUR_OF_DAY)
                        )
                        realNext.set(
                            Calendar.MINUTE,
                            storedTimeCalendar.get(Calendar.MINUTE)
                        )
                        realNext.set(
                            Calendar.SECOND,
                            0
                        )
                    } 
                    realNext.timeInMillis
                    val now = Calendar.getInstance()
                    // Example: a boot at 23:10 with 22:00 as the target gives 22:00 today, which
                    // is already past, so the first trigger moves to 22:00 tomorrow.
                    if (realNext.before(now)) { realNext.add(Calendar.DATE, 1) }
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        realNext.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        etcPendingIntent
                    )
                }.invokeOnCompletion { pendingResult.finish() }
            }
        } else {
            val pendingResult = goAsync()
            receiverScope.launch {
                // With a null context the coroutine ends here, and the completion handler still
                // finishes the pending result.
                val currentContext = context ?: return@launch
                database =
                    MedicineDatabase.getInstance(currentContext).medicineDatabaseDao
                // The count decides whether to notify at all and also sets the plural quantity
                // used in the message.
                val currentEtcDoseCount = withContext(Dispatchers.IO) { database.getBadgeEtc() }
                val it = getSettingFromDatabase()
                val manager =
                    ContextCompat.getSystemService(
                        currentContext,
                        NotificationManager::class.java
                    ) as NotificationManager
                val ringSeviceIntent =
                    Intent(currentContext, VibratorService::class.java)
                // No notification is posted when the count is zero or no settings row exists.
                if (currentEtcDoseCount != 0 && it != null) {
                    val etcActualText = when {
                        it.settingsEtcText.isBlank() -> {
                            currentContext.getString(R.string.Etc_Notify_Message_Edit)
                        }
                        // The hex form of the stored text is compared with a string resource, and
                        // a match falls back to the default message just as blank text does.
                        printHexBinary(it.settingsEtcText) == currentContext.getString(R.string.starlight) -> {
                            currentContext.getString(R.string.Etc_Notify_Message_Edit)
                        }
                        else -> {
                            it.settingsEtcText
                        }
                    }
                    // A value of 1 means the notification is sent with its flag set to true and
                    // VibratorService is started; any other value sends only the notification.
                    if (it.settingsFullEtc == 1) {
                        val alarmMessage =
                            currentContext.getString(
                                R.string.AlarmTextPlaceHolder, currentContext.resources.getQuantityString(
                                    R.plurals.Etc_Notify_Message,
                                    currentEtcDoseCount,
                                    currentEtcDoseCount
                                ),
                                etcActualText
                            )
                        sendEtcNotification(manager, alarmMessage, currentContext, true)
                        // On API 26 and later, a background start requires startForegroundService,
                        // and the service must then promote itself to the foreground promptly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            currentContext.startForegroundService(
                                ringSeviceIntent
                            )
                        } else currentContext.startService(ringSeviceIntent)
                    } else {
                        // Same message as above, but the flag is false and no service is started.
                        val alarmMessage =
                            currentContext.getString(
                                R.string.AlarmTextPlaceHolder, currentContext.resources.getQuantityString(
                                    R.plurals.Etc_Notify_Message,
                                    currentEtcDoseCount,
                                    currentEtcDoseCount
                                ),
                                etcActualText
                            )
                        sendEtcNotification(manager, alarmMessage, currentContext, false)
                    }
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }
}
