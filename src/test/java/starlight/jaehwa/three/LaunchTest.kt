/*
 * Checks what a launch sets up: a notification channel with the app's name as its id, one pending
 * alarm for each of five receivers, and the morning tab. Also checks that the fragment extra "2"
 * opens the noon tab.
 */
package starlight.jaehwa.three

import android.app.AlarmManager
import android.app.NotificationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.ui.noon.NoonFragment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = closeDatabase()

    @Test
    fun launchCreatesTheChannelArmsTheDailyAlarmsAndOpensTheMorningTab() {
        val main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        assertNotNull(app.getSystemService(NotificationManager::class.java)
                .getNotificationChannel(app.getString(R.string.app_name)))
        // Receivers are reduced to short class names and compared as a set, so order and
        // duplicates don't matter, but a missing or extra receiver fails.
        val receivers = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
                .map { shadowOf(it.operation).savedIntent.component!!.shortClassName.substringAfterLast('.') }
        assertEquals(setOf("MorningAlarmReceiver", "NoonAlarmReceiver", "EveningAlarmReceiver", "EtcAlarmReceiver",
                "NextDayAlarmReceiver"), receivers.toSet())
    }

    @Test
    fun theFragmentExtraOpensThatTab() {
        val first = launchApp()
        waitFor { first.shownFragment is MorningFragment }
        // The first launch has reached the morning tab before this launch carries the extra.
        val main = launchApp("2")
        waitFor { main.shownFragment is NoonFragment }
    }
}
