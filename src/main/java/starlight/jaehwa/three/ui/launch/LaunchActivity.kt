/*
 * Acts as the entry screen that routes to MainActivity. On each launch it creates the notification
 * channel and keeps the screen on. Without a "fragment" extra it waits for the last stored
 * settings, applies their night mode, then opens MainActivity. With the extra it records which
 * view to show through setLastView and waits for roomDone before opening MainActivity. After
 * handing off, each path calls a clear method on the view model.
 */
package starlight.jaehwa.three.ui.launch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.ActivityLaunchBinding
import starlight.jaehwa.three.utils.screenOn

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screenOn(this)

        createNotificationChannel()

        val fragment = intent.getStringExtra("fragment")

        val dataSource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = LaunchActivityViewModelFactory(dataSource, application)
        val launchActivityViewModel = ViewModelProvider(this, viewModelFactory).get(LaunchActivityViewModel::class.java)
        // A missing extra makes getStringExtra return null, which counts as blank here, as does an
        // empty value.
        if (fragment.isNullOrBlank()) {

            launchActivityViewModel.lastSettingsInfo.observe(this, {
                if (it != null) {

                    // Values outside 0–3 leave the current default night mode unchanged; for
                    // example, 3 makes the theme follow battery saver.
                    when (it.settingsNightMode) {
                        0 -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        }
                        1 -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        }
                        2 -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                        3 -> {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                        }
                    }

                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                    // finish() only schedules the activity's end, so this call still runs after
                    // it.
                    launchActivityViewModel.clearLastSettings()

                }
            })


        } else {

            // Any other non-blank value sets no view but still waits on roomDone below.
            when (fragment) {
                "1" -> {
                    launchActivityViewModel.setLastView(1L)
                }
                "2" -> {
                    launchActivityViewModel.setLastView(2L)
                }
                "3" -> {
                    launchActivityViewModel.setLastView(3L)
                }
                "4" -> {
                    launchActivityViewModel.setLastView(4L)
                }
            }

            launchActivityViewModel.roomDone.observe(this, { roomDoneCheck ->
                if (roomDoneCheck) {

                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    finish()
                    launchActivityViewModel.clearDone()

                }
            })

        }



    }

    /**
     * The channel id is the app_name string, so notifications must be posted to that same id.
     * Re-creating an existing channel does not reset the importance a user changed, so repeating
     * this on every launch keeps user choices.
     */
    private fun createNotificationChannel() {

        // Notification channels exist only from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                applicationContext.getString(R.string.app_name),
                applicationContext.getString(R.string.Channel_Name),
                NotificationManager.IMPORTANCE_HIGH)

            channel.description = applicationContext.getString(R.string.Channel_description)

            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.lightColor = -2659
            channel.enableVibration(false)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

        }

    }

}
