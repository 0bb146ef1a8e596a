/*
 * Shows the full-screen noon medicine alarm: it wakes the screen, builds the alarm message from
 * the view model's live data, and gives three ways out. OK dismisses the alarm, snooze schedules
 * another exact NoonAlarmReceiver broadcast, and View opens LaunchActivity at fragment 2. The
 * buttons, the three-minute delayed task and onStop all share notificationManager and
 * vibratorIntent to cancel NOON_ID and stop VibratorService. Both lateinit fields are set early in
 * onCreate, before any listener or lifecycle callback can read them.
 */
package starlight.jaehwa.three.ui.fullscreen

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.ActivityFullScreenNoonBinding
import starlight.jaehwa.three.notification.NOON_ID
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.screenOn
import starlight.jaehwa.three.utils.screenOff
import starlight.jaehwa.three.utils.screenOffAndDismiss

class FullScreenNoonActivity : AppCompatActivity() {
    private lateinit var notificationManager: NotificationManager
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only names VibratorService; snooze, the delayed task and onStop stop the vibration by
     * passing it to stopService.
     */
    private lateinit var vibratorIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenNoonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenOn(this)

        vibratorIntent = Intent(this, VibratorService::class.java)

        notificationManager = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
        )!!

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val dataSource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = FullScreenActivityViewModelFactory(dataSource, application,2)
        val fullScreenActivityViewModel = ViewModelProvider(this, viewModelFactory).get(FullScreenActivityViewModel::class.java)

        val notifyIntent2 = Intent(this, NoonAlarmReceiver::class.java)

        // Uses the same request code and intent as any earlier noon alarm, so with
        // FLAG_UPDATE_CURRENT a snooze replaces an alarm already set with this PendingIntent
        // rather than adding a second one.
        val notifyPendingIntent2 = PendingIntent.getBroadcast(
            this, LaunchActivityViewModel.ONE_NOON_CODE, notifyIntent2, PendingIntent.FLAG_UPDATE_CURRENT
        )

        fullScreenActivityViewModel.settings.observe(this, {
            if (it != null) {

                fullScreenActivityViewModel.setSetting()

            }
        })

        fullScreenActivityViewModel.badgeNoon.observe(this, {
            if (it != null) {

                fullScreenActivityViewModel.setNumber()

            }
        })


            // Reads settings.value and badgeNoon.value with !!, so both must already hold values
            // whenever isTotal turns true.
            fullScreenActivityViewModel.isTotal.observe(this, {
                if (it) {
                    var text = fullScreenActivityViewModel.settings.value!!.settingsNoonText
                    // A blank custom noon text falls back to the default message string.
                    if (text.isBlank()) {
                        text = getString(R.string.Noon_Notify_Message_Edit)
                    }
                    // badgeNoon is both the plural count and its format argument: with 3, the form
                    // for 3 is chosen and 3 is inserted, then joined with the text in
                    // AlarmTextPlaceHolder.
                    binding.textViewAlarmText.text = getString(R.string.AlarmTextPlaceHolder, resources.getQuantityString(R.plurals.Noon_Notify_Message, fullScreenActivityViewModel.badgeNoon.value!!, fullScreenActivityViewModel.badgeNoon.value!!), text)
                }
            })


        // Does not stop the vibration itself; onStop does that once the finished activity leaves
        // the screen.
        binding.buttonFullScreenOK.setOnClickListener {

            notificationManager.cancel(NOON_ID)
            screenOffAndDismiss(this)
            finish()

        }

        fullScreenActivityViewModel.todaySettings.observe(this, { today ->
            if (today != null) {

                // The snooze listener is installed only after todaySettings first delivers a
                // non-null row, so before that snooze does nothing. Each later emission replaces
                // the listener with one that captures the newest row. With todayNoonTime2 = 10,
                // the alarm fires 10 × 60000 = 600000 ms later on the elapsed-realtime clock,
                // which keeps counting while the device sleeps and wakes it.
                binding.buttonFullScreenSnooze.setOnClickListener {

                    // Snooze for 5 minutes unless a snooze time in minutes is set
                    AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP, if (today.todayNoonTime2 == 0L) {
                        SystemClock.elapsedRealtime() + 300000L
                    } else SystemClock.elapsedRealtime() + today.todayNoonTime2 * 60000L, notifyPendingIntent2)
                    notificationManager.cancel(NOON_ID)
                    stopService(vibratorIntent)
                    screenOffAndDismiss(this)
                    finish()

                }

            }
        })



        binding.buttonFullScreenView.setOnClickListener {

            val viewIntent = Intent(this, LaunchActivity::class.java)
            viewIntent.putExtra("fragment", "2")
            // Starts LaunchActivity in a fresh task and clears the existing one; the "2" extra
            // makes it call setLastView(2L).
            viewIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(viewIntent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()

            // finish() only schedules the teardown, so this cancel still runs.
            notificationManager.cancel(NOON_ID)

        }

        // Turn the screen off and stop vibrating after 3 minutes
        handler.postDelayed({

            screenOff(this)
            stopService(vibratorIntent)

        }, 180000L)

    }

    /**
     * A screen closed before the three minutes are up drops the pending screen-off, so it cannot
     * stop the vibration of a later alarm.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Runs whenever the screen leaves the foreground, including after any button's finish(), so
     * vibration and the notification end however the user leaves.
     */
    override fun onStop() {
        stopService(vibratorIntent)
        notificationManager.cancel(NOON_ID)
        super.onStop()
    }

    /**
     * Left empty so the back key cannot dismiss the alarm.
     */
    override fun onBackPressed() {
    }
}
