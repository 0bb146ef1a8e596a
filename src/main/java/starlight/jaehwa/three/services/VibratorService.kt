/*
 * Plays one short vibration pattern from a service. On API 26 and above, onCreate creates a
 * low-importance notification channel and puts the service in the foreground with a notification
 * that shows only an icon. Each start command then launches one non-repeating waveform. All work
 * runs in serviceScope, whose parent serviceJob is cancelled in onDestroy.
 */
package starlight.jaehwa.three.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.R

class VibratorService: Service() {
    /**
     * Milliseconds alternating wait and vibrate: 0 wait, 200 on, 250 off, 350 on, 250 off, 200 on,
     * about 1.25 s in total.
     */
    private val vibePattern: LongArray = longArrayOf(0L,200L, 250L, 350L, 250L,200L) // vibrate pattern
    /**
     * One amplitude per pattern entry, so both arrays must stay the same length; the 0 entries are
     * the pauses.
     */
    private val vibeAmplitude: IntArray = intArrayOf(0, 69, 0, 74, 0, 69) // vibrate intensity pattern

    /**
     * Parent of every coroutine launched in serviceScope, so cancelling it stops them all.
     */
    private var serviceJob: CompletableJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)

    override fun onCreate() {
        super.onCreate()
        serviceScope.launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // The same id must be passed to the builder below, or the notification would
                // target a missing channel.
                val channelId = "10"
                val channel = NotificationChannel(
                    channelId,
                    "Vibrator Channel",
                    NotificationManager.IMPORTANCE_LOW
                )
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(applicationContext, channelId)
                    .setSmallIcon(R.drawable.ic_notify_medicine_icon)
                // Notification id 20; startForeground requires a non-zero id.
                startForeground(20,builder.build())
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        vibrate()
        // The system does not recreate the service after killing it, so no vibration replays on
        // its own.
        return START_NOT_STICKY
    }

    private fun vibrate(){
        serviceScope.launch {
            val vibrator  = getSystemService(VIBRATOR_SERVICE) as Vibrator
            withContext(Dispatchers.Default){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A repeat index of -1 plays the waveform once.
                    val vibrationEffect = VibrationEffect.createWaveform(vibePattern, vibeAmplitude, -1)
                    vibrator.vibrate(vibrationEffect)
                }else{
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(vibePattern, -1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returns null because the service is only started, never bound.
        return null
    }
}
