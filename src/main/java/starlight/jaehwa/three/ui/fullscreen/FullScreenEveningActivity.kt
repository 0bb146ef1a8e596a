/*
 * Shows the evening alarm as a full-screen page with snooze, OK and view buttons, and ends the
 * vibration and the evening notification when the page goes away. The page gets a
 * FullScreenActivityViewModel from its factory and watches its LiveData. The Today row arms the
 * snooze button, settings and the evening badge count are passed back to the view model, and
 * isTotal triggers building the alarm text. Snooze sets an exact wake-up alarm to
 * EveningAlarmReceiver. A three-minute handler timer turns the screen off and stops
 * VibratorService if nobody answers.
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
import starlight.jaehwa.three.databinding.ActivityFullScreenEveningBinding
import starlight.jaehwa.three.notification.EVENING_ID
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel
import starlight.jaehwa.three.utils.screenOff
import starlight.jaehwa.three.utils.screenOffAndDismiss
import starlight.jaehwa.three.utils.screenOn

class FullScreenEveningActivity : AppCompatActivity() {

    /**
     * Points at VibratorService. In this class it is used only by stopService calls from snooze,
     * the timeout and onStop.
     */
    private lateinit var vibratorIntent: Intent
    private lateinit var notificationManager: NotificationManager
    /**
     * Bound to the main looper, so the timeout runs on the UI thread. onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFullScreenEveningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenOn(this)
        vibratorIntent = Intent(this, VibratorService::class.java)
        notificationManager = ContextCompat.getSystemService(this,NotificationManager::class.java)!!
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        // The request code ONE_EVENING_CODE plus FLAG_UPDATE_CURRENT make every snooze reuse one
        // PendingIntent. AlarmManager then replaces an earlier snooze instead of stacking a second
        // alarm.
        val alarmReceiverIntent = PendingIntent.getBroadcast(this,LaunchActivityViewModel.ONE_EVENING_CODE,Intent(this,EveningAlarmReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        val application = requireNotNull(this).application
        val datasource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = FullScreenActivityViewModelFactory(datasource,application,3)
        val fullScreenActivityViewModel = ViewModelProvider(this,viewModelFactory).get(
            FullScreenActivityViewModel::class.java)

        // The snooze button gets a listener only after a non-null Today arrives. Each later
        // emission replaces it with a listener that captures the newest row.
        fullScreenActivityViewModel.todaySettings.observe(this, object :Observer<Today?>{
            override fun onChanged(t: Today?) {
                if (t!= null){
                    binding.buttonFullScreenSnooze.setOnClickListener {
                        // todayEveningTime2 is taken as minutes, and 0 falls back to five. So 0
                        // gives now + 300000 ms and 10 gives now + 600000 ms. The elapsed-realtime
                        // clock ignores wall-clock changes, and this call lets the alarm fire in
                        // Doze.
                        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                if(t.todayEveningTime2==0L) SystemClock.elapsedRealtime() + 5* 60 * 1000 else SystemClock.elapsedRealtime() + t.todayEveningTime2* 60 * 1000,
                            alarmReceiverIntent)
                        notificationManager.cancel(EVENING_ID)
                        // Snooze stops the vibration itself before it dismisses the screen.
                        stopService(vibratorIntent)
                        screenOffAndDismiss(this@FullScreenEveningActivity)
                        finish()
                    }
                }
            }
        })

        // Only non-null settings rows reach the view model; nulls are dropped.
        fullScreenActivityViewModel.settings.observe(this, object : Observer<SettingsInfo?> {
            override fun onChanged(settings: SettingsInfo?) {
                if (settings != null) {
                    fullScreenActivityViewModel.setSetting()
                }
            }
        })

        fullScreenActivityViewModel.badgeEvening.observe(this, object :Observer<Int?>{
            override fun onChanged(i: Int?) {
                if(i!=null){
                    fullScreenActivityViewModel.setNumber()
                }
            }
        })
        
        // This runs only when isTotal is true. It then reads the current values of settings and
        // badgeEvening, so both must already be set.
        fullScreenActivityViewModel.isTotal.observe(this, object :Observer<Boolean?>{
            override fun onChanged(t: Boolean?) {
                if(t!!){
                    var edittext = fullScreenActivityViewModel.settings.value!!.settingsEveningText
                    if (edittext.isBlank()) {
                        edittext = getString(R.string.Evening_Notify_Message_Edit)
                    }
                    // getQuantityString picks the plural form from the badge count and also
                    // formats the count into it. For example, a badge of 2 gives the locale's form
                    // for 2, with 2 filled in. AlarmTextPlaceHolder then joins that string with
                    // the custom or default text.
                    binding.textViewAlarmText.text = getString(R.string.AlarmTextPlaceHolder, resources.getQuantityString(R.plurals.Evening_Notify_Message,fullScreenActivityViewModel.badgeEvening.value!!, fullScreenActivityViewModel.badgeEvening.value!!),edittext)
                }
            }
        })

        // OK does not stop VibratorService directly. Finishing leads to onStop, which stops it.
        binding.buttonFullScreenOK.setOnClickListener {
            notificationManager.cancel(EVENING_ID)
            screenOffAndDismiss(this@FullScreenEveningActivity)
            finish()
        }
        
        binding.buttonFullScreenView.setOnClickListener {
            val startIntent = Intent(this@FullScreenEveningActivity, LaunchActivity::class.java)
            // Carries the fragment extra "3" to LaunchActivity. NEW_TASK with CLEAR_TASK starts it
            // in a fresh task and clears the existing one.
            startIntent.putExtra("fragment", "3")
            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(startIntent)
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            // This still runs after finish(), because finish() only schedules destruction.
            notificationManager.cancel(EVENING_ID)
        }


        // 180000 ms is three minutes. After that the screen goes off and the vibration stops, but
        // the page stays open with its buttons working.
        handler.postDelayed({
            screenOff(this@FullScreenEveningActivity)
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
     * Any exit from the foreground stops the vibration and removes the notification, whether by
     * home, view, OK or snooze.
     */
    override fun onStop() {
        stopService(vibratorIntent)
        notificationManager.cancel(EVENING_ID)
        super.onStop()
    }
    
}
