/*
 * Shows a full-screen alert for the etc alarm and lets the user snooze it, dismiss it or open the
 * app. A FullScreenActivityViewModel created with fromActivity 4 supplies the LiveData: a loaded
 * settings value calls setSetting, a badgeEtc value calls setNumber, and isTotal turning true
 * fills the alarm text from both. Snoozing reschedules the EtcAlarmReceiver broadcast through
 * AlarmManager. A delayed handler task turns the screen off and stops VibratorService after three
 * minutes unless onDestroy removes it first, and onStop stops vibration and clears the
 * notification whenever the alert leaves the foreground.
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
import starlight.jaehwa.three.databinding.ActivityFullScreenEtcBinding
import starlight.jaehwa.three.notification.ETC_ID
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.printHexBinary
import starlight.jaehwa.three.utils.screenOff
import starlight.jaehwa.three.utils.screenOffAndDismiss
import starlight.jaehwa.three.utils.screenOn

class FullScreenEtcActivity : AppCompatActivity() {
    private lateinit var vibratorIntent: Intent
    private lateinit var notificationManager: NotificationManager
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenEtcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        screenOn(this)
        vibratorIntent = Intent(this, VibratorService::class.java)
        notificationManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        )!!
        val application = requireNotNull(this).application
        val dataSource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = FullScreenActivityViewModelFactory(dataSource, application, 4)
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(FullScreenActivityViewModel::class.java)
        val alarmManager: AlarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(this, EtcAlarmReceiver::class.java)
        // With this request code, class and FLAG_UPDATE_CURRENT, any matching pending broadcast is
        // reused, so scheduling it replaces an alarm already set with that PendingIntent instead
        // of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            LaunchActivityViewModel.ONE_ETC_CODE,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        viewModel.todaySettings.observe(this) { today ->
            if (today != null) {
                // The listener is attached only after todaySettings is non-null, so a tap before
                // then does nothing. Each new value binds it again with that value's delay:
                // todayEtcTime2 of 10 gives 10 * 60 * 1000 = 600000 ms, and 0 gives the 300000 ms
                // default.
                binding.buttonFullScreenSnooze.setOnClickListener {

                    // Snooze for the configured minutes, or 5 minutes when none is set
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        alarmManager,
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        if (today.todayEtcTime2 == 0L)
                            SystemClock.elapsedRealtime() + 300000L
                        else
                            SystemClock.elapsedRealtime() + (today.todayEtcTime2 * 60 * 1000L),
                        pendingIntent
                    )
                    // The current alert's notification and vibration end before the screen closes,
                    // so nothing keeps ringing while the snooze is pending.
                    notificationManager.cancel(ETC_ID)
                    stopService(vibratorIntent)

                    screenOffAndDismiss(this)
                    finish()
                }
            }

        }
        viewModel.settings.observe(this) {
            if (it != null) {
                viewModel.setSetting()
            }

        }
        viewModel.badgeEtc.observe(this) {
            if (it != null) {
                viewModel.setNumber()
            }
        }
        viewModel.isTotal.observe(this) {
            if (it) {
                // Both !! assume settings has loaded with non-null text before isTotal turns true;
                // otherwise this throws.
                var mEtcText = viewModel.settings.value!!.settingsEtcText!!
                if (mEtcText.isBlank()) {
                    mEtcText = getString(R.string.Etc_Notify_Message_Edit)
                } else if (printHexBinary(mEtcText) == this.getString(R.string.starlight))
                    mEtcText = getString(R.string.Etc_Notify_Message_Edit)
                // badgeEtc both picks the plural form and supplies the number formatted into it;
                // that phrase and the text fill the two slots of AlarmTextPlaceHolder.
                binding.textViewAlarmText.text =
                    getString(
                        R.string.AlarmTextPlaceHolder,
                        resources.getQuantityString(
                            R.plurals.Etc_Notify_Message,
                            viewModel.badgeEtc.value!!,
                            viewModel.badgeEtc.value!!
                        ),
                        mEtcText
                    )
            }
        }
        // Vibration is not stopped here; that happens in onStop once the finished activity leaves
        // the screen.
        binding.buttonFullScreenOK.setOnClickListener {
            notificationManager.cancel(ETC_ID)
            screenOffAndDismiss(this)
            finish()
        }
        binding.buttonFullScreenView.setOnClickListener {
            val intentGoto = Intent(this, LaunchActivity::class.java)
            intentGoto.putExtra("fragment", "4")
            //두개이상의 activity 실행 금지
            intentGoto.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.startActivity(intentGoto)
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            this.finish()
            notificationManager.cancel(ETC_ID)
        }
        // Turn the screen off and stop vibrating after 3 minutes
        handler.postDelayed(
            {
                // The activity stays open after this; only the screen and vibration are turned
                // off.
                screenOff(this)
                stopService(vibratorIntent)
            },
            180000
        )
    }

    // Back press is ignored on this screen
    override fun onBackPressed() {
    }

    /**
     * A screen closed before the three minutes are up drops the pending screen-off, so it cannot
     * stop the vibration of a later alarm.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStop() {
        // Every exit path reaches onStop, including finish() from any button, so vibration and the
        // ETC_ID notification end once the alert is no longer visible.
        stopService(vibratorIntent)
        notificationManager.cancel(ETC_ID)
        super.onStop()
    }

}
