/*
 * Shows the morning alarm full-screen and lets the user snooze it, dismiss it, or open the app's
 * main screen. It gets FullScreenActivityViewModel through the factory and reacts to its LiveData.
 * The morning badge count and settings go back to the view model, isTotal fills in the alarm
 * message, and the Today row decides the snooze delay. Snooze sets an exact alarm to
 * MorningAlarmReceiver. A three-minute timer turns the screen off and stops VibratorService if the
 * alarm is left alone.
 */
package starlight.jaehwa.three.ui.fullscreen

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.databinding.ActivityFullScreenMorningBinding
import starlight.jaehwa.three.notification.MORNING_ID
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.screenOff
import starlight.jaehwa.three.utils.screenOffAndDismiss
import starlight.jaehwa.three.utils.screenOn

class FullScreenMorningActivity : AppCompatActivity() {

    /**
     * Refers to VibratorService. Here it serves only to stop that service on snooze, on timeout
     * and in onStop.
     */
    private lateinit var vibratorIntent: Intent
    private lateinit var notificationManager: NotificationManager
    /**
     * Main-thread handler for the timeout. onDestroy removes what it holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenMorningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenOn(this)
        vibratorIntent = Intent(this, VibratorService::class.java)
        notificationManager = ContextCompat.getSystemService(this, NotificationManager::class.java)!!
        val application = requireNotNull(this).application
        val datasource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = FullScreenActivityViewModelFactory(datasource,application,1)
        val fullScreenActivityViewModel = ViewModelProvider(this,viewModelFactory).get(
            FullScreenActivityViewModel::class.java
        )
        val morningAlarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // Every snooze uses the request code ONE_MORNING_CODE with FLAG_UPDATE_CURRENT, so all
        // yield one matching PendingIntent. A new snooze therefore replaces a pending one rather
        // than adding another.
        val alarmReceiverIntent1 = PendingIntent.getBroadcast(this,LaunchActivityViewModel.ONE_MORNING_CODE,Intent(this,MorningAlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
      
        // Null badge values are ignored; any non-null count makes the view model recompute through
        // setNumber.
        fullScreenActivityViewModel.badgeMorning.observe(this, object :Observer<Int?>{
            override fun onChanged(i: Int?) {
                if (i != null) {
                fullScreenActivityViewModel.setNumber()
                }
            }
        }) 

        fullScreenActivityViewModel.settings.observe(this, object : Observer<SettingsInfo?> {
            override fun onChanged(settings: SettingsInfo?) {
                if (settings != null) {
                    fullScreenActivityViewModel.setSetting()
                }
            }
        })
        
        // This acts only on a true isTotal. It then reads settings and badgeMorning directly, so
        // both must already hold values. Blank custom morning text falls back to the default
        // string.
        fullScreenActivityViewModel.isTotal.observe(this, object :Observer<Boolean?>{
            override fun onChanged(t: Boolean?) {
                if (t!!){
                    var edittext = fullScreenActivityViewModel.settings.value!!.settingsMorningText
                    if(edittext.isBlank()) {
                        edittext = getString(R.string.Morning_Notify_Message_Edit)
                    }
                    // The badge count chooses the plural form and is also formatted into it. For
                    // example, a count of 1 gives the locale's singular form with 1 inserted. The
                    // result and the message text are then placed into AlarmTextPlaceHolder.
                    binding.textViewAlarmText.text = getString(R.string.AlarmTextPlaceHolder, resources.getQuantityString(R.plurals.Morning_Notify_Message,fullScreenActivityViewModel.badgeMorning.value!!, fullScreenActivityViewModel.badgeMorning.value!!),edittext)
                }
            }
        })

        // Until a non-null Today arrives, the snooze button has no listener here. Each new row
        // installs a fresh listener bound to that row.
        fullScreenActivityViewModel.todaySettings.observe(this, object :Observer<Today?>{
            override fun onChanged(t: Today?) {
                if(t!=null) {
                    binding.buttonFullScreenSnooze.setOnClickListener {
                        // todayMorningTime2 is minutes, with 0 meaning five. So 0 gives now +
                        // 300000 ms and 15 gives now + 900000 ms. The wake-up alarm on the
                        // boot-based clock fires even in Doze.
                        AlarmManagerCompat.setExactAndAllowWhileIdle(
                            morningAlarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,

                            if(t.todayMorningTime2==0L) SystemClock.elapsedRealtime() + 5* 60 * 1000 else
                            SystemClock.elapsedRealtime() + t.todayMorningTime2* 60 * 1000,
                            alarmReceiverIntent1
                        )
                        notificationManager.cancel(MORNING_ID)
                        // Snooze stops the vibration at once instead of waiting for onStop.
                        stopService(vibratorIntent)
                        screenOffAndDismiss(this@FullScreenMorningActivity)
                        finish()
                    }
                }
            }
        })

        // The vibration is stopped later, by onStop, once finish() takes effect.
        binding.buttonFullScreenOK.setOnClickListener {
            notificationManager.cancel(MORNING_ID)
            screenOffAndDismiss(this@FullScreenMorningActivity)
            finish()
        }
        
        binding.buttonFullScreenView.setOnClickListener {
            val startIntent = Intent(this@FullScreenMorningActivity, LaunchActivity::class.java)
            // Passes the fragment extra "1" to LaunchActivity. NEW_TASK with CLEAR_TASK opens it
            // in a new task and clears the existing one.
            startIntent.putExtra("fragment", "1")
            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(startIntent)
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            // finish() only schedules destruction, so this cancel still runs.
            notificationManager.cancel(MORNING_ID)
        }

        
        // After 180000 ms, three minutes, the screen goes off and the vibration stops. The page
        // and its buttons remain available.
        handler.postDelayed({
            screenOff(this@FullScreenMorningActivity)
            stopService(vibratorIntent)
        }, 180000L)
    }

    override fun onBackPressed() {
        //disable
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
     * Leaving the foreground by any route ends the vibration and removes the morning notification.
     * That includes home, OK, snooze and the view button.
     */
    override fun onStop() {
        stopService(vibratorIntent)
        notificationManager.cancel(MORNING_ID)
        super.onStop()
    }
}
