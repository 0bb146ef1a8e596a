/*
 * Covers the main screen: the four bottom tabs and the morning badge count, the double back press
 * that exits, reopening on the last chosen tab, and a launch that shows no dialog and starts no
 * other activity.
 */
package starlight.jaehwa.three

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.ui.noon.NoonFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun tabsShowTheBadgeOfDosesLeftAndBackTwiceExits() {
        val dao = MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao
        offMain {
            // Three morning doses with one already taken, so the morning badge should read 2.
            dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "B", medicineMorning = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "C", medicineMorning = 1, medicineTakenMorning = 1))
        }
        val main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        val bottom = main.binding.bottomNavigation
        assertEquals(4, bottom.menu.size())
        waitFor { bottom.getBadge(R.id.morningFragment)?.number == 2 }
        // Noon has no doses: its badge must exist, but it is hidden.
        assertFalse(bottom.getBadge(R.id.noonFragment)!!.isVisible)
        // The first press only shows the toast; a second press right after it finishes the
        // activity.
        main.onBackPressed()
        assertEquals(main.getString(R.string.twice_back), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backAfterTwoSecondsAsksAgain() {
        val main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        main.onBackPressed()
        // Two idle seconds let the first press expire, so the next press counts as a first press
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }

    @Test
    fun theAppReopensOnTheLastTab() {
        val main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        // Selecting the noon item navigates there, and the next launch must open on it.
        main.binding.bottomNavigation.selectedItemId = R.id.noonFragment
        waitFor { main.shownFragment is NoonFragment }
        val again = launchApp()
        waitFor { again.shownFragment is NoonFragment }
    }

    @Test
    fun consentAndUpdateStandInsLetTheMainScreenStartWithNoFormOrUpdateFlow() {
        val main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        // Neither a dialog nor a started activity may follow a launch.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
