/*
 * Fires each alarm receiver against a fresh database and checks the notification it posts, the
 * snooze and dismiss actions, and the vibration service those actions start and stop. Rows are
 * seeded through offMain and addMedicines. Then a broadcast or an armed alarm's PendingIntent is
 * sent, and waitFor idles the main looper until the notification appears or is gone. The slots use
 * notification ids 1 to 4 in the order morning, noon, evening, other. The last test runs
 * VibratorService on its own and checks its foreground notification, its channel and one pass of
 * its pattern.
 */
package starlight.jaehwa.three.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.os.Vibrator
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.receiver.DismissReceiver
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.receiver.SnoozeEtcReceiver
import starlight.jaehwa.three.receiver.SnoozeEveningReceiver
import starlight.jaehwa.three.receiver.SnoozeMorningReceiver
import starlight.jaehwa.three.receiver.SnoozeNoonReceiver
import starlight.jaehwa.three.services.VibratorService
import starlight.jaehwa.three.ui.fullscreen.FullScreenEtcActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenEveningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenMorningActivity
import starlight.jaehwa.three.ui.fullscreen.FullScreenNoonActivity
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    @After
    fun tearDown() = closeDatabase()

    /**
     * One alarm slot: its receiver, notification id, title, full-screen activity, snooze receiver
     * and expected snooze delay in minutes.
     */
    private data class Slot(val receiver: Class<*>, val id: Int, val title: String, val screen: Class<*>,
            val snooze: Class<*>, val minutes: Int)

    /**
     * A missing text becomes the string "null" instead of throwing.
     */
    private fun text(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * Sends the receiver a direct broadcast and returns the notification posted under id. If none
     * appears, waitFor fails after 10 seconds.
     */
    private fun ring(receiver: Class<*>, id: Int): Notification {
        app.sendBroadcast(Intent(app, receiver))
        waitFor { posted(id) != null }
        return posted(id)!!
    }

    @Test
    fun theMorningAlarmPostsAFullScreenAlarmAndStartsTheVibration() {
        launchApp()
        // The launch creates the settings and today rows; medicines are added only once both rows
        // exist.
        waitFor { offMain { dao.getSettingsInfo() != null && dao.getToday() != null } }
        // Three morning doses with one taken, plus a noon dose that must not count: 2 morning
        // medicines left.
        addMedicines(MedicineInfo(medicineMorning = 1), MedicineInfo(medicineMorning = 1),
                MedicineInfo(medicineMorning = 1, medicineTakenMorning = 1), MedicineInfo(medicineNoon = 1))
        // The alarm armed by the launch is fired instead of a direct broadcast; single() fails
        // unless exactly one morning alarm exists.
        alarmsOf(MorningAlarmReceiver::class.java).single().operation!!.send()
        waitFor { posted(1) != null }
        val n = posted(1)!!
        assertEquals(app.getString(starlight.jaehwa.three.R.string.app_name), n.channelId)
        // The count line and the morning text, joined by a newline.
        assertEquals("2 morning medicines left\nTime for your morning medicine.", text(n))
        assertEquals("Snooze", n.actions.single().title)
        assertEquals(DismissReceiver::class.java.name, target(n.deleteIntent))
        assertEquals(FullScreenMorningActivity::class.java.name, target(n.fullScreenIntent))
        // The full-screen alarm also starts the vibration service.
        assertEquals(VibratorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aCustomTextWithoutFullScreenPostsAPlainAlarmAndNothingUntakenPostsNothing() {
        // Full screen is off for morning, and the evening text is custom.
        offMain { dao.insertSettingsInfo(SettingsInfo(settingsFullMorning = 0, settingsEveningText = "With food")) }
        addMedicines(MedicineInfo(medicineMorning = 1, medicineEvening = 1, medicineTakenEvening = 1))
        val n = ring(MorningAlarmReceiver::class.java, 1)
        // Without full screen there is no full-screen intent, the content intent opens
        // MainActivity and no vibration service starts.
        assertNull(n.fullScreenIntent)
        assertEquals("starlight.jaehwa.three.MainActivity", n.contentIntent.let { shadowOf(it).savedIntents.last().component!!.className })
        assertNull(shadowOf(app).nextStartedService)
        // The evening dose is taken, so nothing is posted under id 3; settle gives the receiver
        // time to run before that check.
        app.sendBroadcast(Intent(app, EveningAlarmReceiver::class.java))
        settle()
        assertNull(posted(3))
        // Once the evening dose is marked untaken, the same receiver posts. A count of one uses
        // the singular, followed by the custom text.
        offMain { dao.updateMedicineInfo(dao.getAllMedicineInfo()[0].apply { medicineTakenEvening = 0 }) }
        assertEquals("1 evening medicine left\nWith food", text(ring(EveningAlarmReceiver::class.java, 3)))
    }

    @Test
    fun eachSlotPostsItsOwnAlarmWhoseSnoozeRearmsThatSlot() {
        offMain {
            dao.insertSettingsInfo(SettingsInfo())
            // With these today values the test expects snooze delays of 5, 10, 15 and 20 minutes;
            // morning's 0 still gives 5.
            dao.insertTodayInfo(Today(todayMorningTime2 = 0, todayNoonTime2 = 10, todayEveningTime2 = 15, todayEtcTime2 = 20))
        }
        // One medicine is due in every slot, so each receiver has something to announce.
        addMedicines(MedicineInfo(medicineMorning = 1, medicineNoon = 1, medicineEvening = 1, medicineEtc = 1))
        val slots = listOf(
                Slot(MorningAlarmReceiver::class.java, 1, "Morning", FullScreenMorningActivity::class.java, SnoozeMorningReceiver::class.java, 5),
                Slot(NoonAlarmReceiver::class.java, 2, "Noon", FullScreenNoonActivity::class.java, SnoozeNoonReceiver::class.java, 10),
                Slot(EveningAlarmReceiver::class.java, 3, "Evening", FullScreenEveningActivity::class.java, SnoozeEveningReceiver::class.java, 15),
                Slot(EtcAlarmReceiver::class.java, 4, "Other", FullScreenEtcActivity::class.java, SnoozeEtcReceiver::class.java, 20))
        for ((receiver, id, title, screen, snooze, minutes) in slots) {
            val n = ring(receiver, id)
            assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE))
            assertEquals(screen.name, target(n.fullScreenIntent))
            assertEquals(snooze.name, target(n.actions.single().actionIntent))
            shadowOf(app).clearStartedServices()
            // Pressing snooze must remove the notification, rearm that slot's receiver and stop
            // the vibration service.
            n.actions.single().actionIntent.send()
            waitFor { posted(id) == null }
            // Exactly one ELAPSED_REALTIME_WAKEUP alarm must exist for the receiver.
            val again = alarmsOf(receiver).single { it.type == AlarmManager.ELAPSED_REALTIME_WAKEUP }
            // Example for noon: the trigger is the current elapsed time plus 10 × 60,000 = 600,000
            // ms.
            assertEquals(SystemClock.elapsedRealtime() + minutes * 60_000L, again.triggerAtTime)
            // Each call takes one stop from the queue, so each slot checks its own stop.
            assertEquals(VibratorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        }
    }

    @Test
    fun dismissingTheAlarmStopsTheVibration() {
        offMain { dao.insertSettingsInfo(SettingsInfo()) }
        addMedicines(MedicineInfo(medicineEtc = 1))
        // Deleting the notification fires its delete intent, aimed at DismissReceiver, which must
        // stop the vibration service.
        ring(EtcAlarmReceiver::class.java, 4).deleteIntent.send()
        // One idle lets the dismiss broadcast run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(VibratorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun theVibrationServiceRunsInTheForegroundAndVibratesItsPatternOnce() {
        // create and then startCommand (flags 0, start id 1) run the service directly, without an
        // alarm.
        val service = Robolectric.buildService(VibratorService::class.java).create().startCommand(0, 1).get()
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // Waits until the service runs in the foreground under notification id 20 and the vibrator
        // is on.
        waitFor { shadowOf(service).lastForegroundNotificationId == 20 && vibrator.isVibrating }
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("10")
        // The service's channel has the id "10" and low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertEquals("10", shadowOf(service).lastForegroundNotification.channelId)
        assertEquals(starlight.jaehwa.three.R.drawable.ic_notify_medicine_icon, shadowOf(service).lastForegroundNotification.smallIcon.resId)
        // The pattern starts after a 0 ms delay and then alternates on and off: 200 on, 250 off,
        // 350 on, 250 off, 200 on, 1250 ms in all.
        assertArrayEquals(longArrayOf(0, 200, 250, 350, 250, 200), vibrator.pattern)
        // A repeat index of -1 plays the pattern once.
        assertEquals(-1, vibrator.repeat)
    }
}
