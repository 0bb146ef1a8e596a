/*
 * Drives the morning, noon, evening and etc full-screen alarm activities under Robolectric. One
 * test follows a fired morning alarm through its notification's full-screen intent into the
 * screen. The other tests seed settings, a Today row and one medicine in every slot, open each
 * screen directly, and check Snooze, View and the three-minute timeout. Every screen is opened
 * through open, which locks the keyguard and waits for the alarm text before returning the
 * activity.
 */
package starlight.jaehwa.three.alarm

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.lockKeyguard
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.fullscreen.FullScreenEtcActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenEveningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenMorningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenNoonActivity
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class FullScreenAlarmTest {
    @After
    fun tearDown() = closeDatabase()

    /**
     * The order is the slot order. Index i lines up with the receivers list, the snooze minutes
     * list and the "fragment" extra i + 1.
     */
    private val screens = listOf(FullScreenMorningActivity::class.java, FullScreenNoonActivity::class.java,
            FullScreenEveningActivity::class.java, FullScreenEtcActivity::class.java)

    /**
     * The default intent carries no extras. The keyguard is locked first so the screen is shown
     * over a locked device. The method returns only once the alarm text has been filled in.
     */
    private fun open(screen: Class<out Activity>, intent: Intent = Intent(app, screen)): Activity {
        lockKeyguard()
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.textView_Alarm_Text).text.isNotEmpty() }
        return activity
    }

    /**
     * The snooze test expects 10, 15 and 20 minutes for noon, evening and etc, matching the values
     * set here. It expects 5 for morning, which gets no value here.
     */
    private fun storeTodayAndOneMedicineEachSlot() = offMain {
        dao.insertSettingsInfo(SettingsInfo())
        dao.insertTodayInfo(Today(todayNoonTime2 = 10, todayEveningTime2 = 15, todayEtcTime2 = 20))
        dao.insertMedicineInfo(MedicineInfo(medicineMorning = 1, medicineNoon = 1, medicineEvening = 1, medicineEtc = 1))
    }

    @Test
    fun theFullScreenAlarmShowsTheAlarmTextAndOkClosesIt() {
        launchApp()
        waitFor { offMain { dao.getSettingsInfo() != null } }
        addMedicines(MedicineInfo(medicineMorning = 1), MedicineInfo(medicineMorning = 1))
        // The single() call fails unless exactly one morning alarm is scheduled. Sending its
        // operation fires the alarm the way the system would.
        alarmsOf(MorningAlarmReceiver::class.java).single().operation!!.send()
        waitFor { posted(1) != null }
        posted(1)!!.fullScreenIntent.send()
        // The started intent produced by the full-screen intent is reused, so the screen receives
        // the same extras the notification carried.
        val screen = open(FullScreenMorningActivity::class.java, shadowOf(app).nextStartedActivity)
        // The screen must show exactly the notification's body text.
        assertEquals(posted(1)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                screen.findViewById<TextView>(R.id.textView_Alarm_Text).text.toString())
        screen.findViewById<android.view.View>(R.id.button_FullScreen_OK).performClick()
        // Pressing OK must both cancel notification 1 and finish the screen.
        assertNull(posted(1))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun snoozeRearmsTheSlotAfterItsSnoozeLengthAndStopsTheVibration() {
        storeTodayAndOneMedicineEachSlot()
        val receivers = listOf(MorningAlarmReceiver::class.java, NoonAlarmReceiver::class.java,
                EveningAlarmReceiver::class.java, EtcAlarmReceiver::class.java)
        for ((i, screen) in screens.withIndex()) {
            val activity = open(screen)
            val snooze = activity.findViewById<android.view.View>(R.id.button_FullScreen_Snooze)
            // The snooze listener is attached only after the screen finishes loading, so the click
            // waits until it is present.
            waitFor { snooze.hasOnClickListeners() }
            // Clears services recorded while the screen opened, so the stop check below concerns
            // the snooze itself.
            shadowOf(app).clearStartedServices()
            snooze.performClick()
            val again = alarmsOf(receivers[i]).single()
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, again.type)
            // No clock advance happens between the click and this check. For noon (i = 1), the
            // expected trigger is elapsedRealtime + 10 × 60,000 = +600,000 ms.
            assertEquals(SystemClock.elapsedRealtime() + listOf(5, 10, 15, 20)[i] * 60_000L, again.triggerAtTime)
            assertEquals(VibratorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun viewOpensTheAppOnTheSlotsTab() {
        storeTodayAndOneMedicineEachSlot()
        for ((i, screen) in screens.withIndex()) {
            open(screen).findViewById<android.view.View>(R.id.button_FullScreen_View).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(LaunchActivity::class.java.name, started.component!!.className)
            // The slot's position is passed as a 1-based string: "1" for morning through "4" for
            // etc.
            assertEquals("${i + 1}", started.getStringExtra("fragment"))
        }
    }

    @Test
    fun afterThreeMinutesTheScreenTurnsOffAndTheVibrationStops() {
        storeTodayAndOneMedicineEachSlot()
        val activity = open(FullScreenEveningActivity::class.java)
        assertTrue(shadowOf(activity).turnScreenOn && shadowOf(activity).showWhenLocked)
        // Advances the paused main looper by three minutes, which runs any tasks delayed up to
        // that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertFalse(shadowOf(activity).turnScreenOn)
        assertEquals(VibratorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // The timeout turns the screen off and stops vibration but leaves the activity open.
        assertFalse(activity.isFinishing)
    }
}
