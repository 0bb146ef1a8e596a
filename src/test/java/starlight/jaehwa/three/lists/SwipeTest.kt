/*
 * Swipes cards on the slot lists and checks the database, the tab's badge, the sound and the
 * broadcast a swipe sends. A second swipe undoes the first. A swipe after the dose row has been
 * backdated a day starts a new row stamped only in the swiped tab's slot. A swipe still plays its
 * sound after the app has gone to the background and come back.
 */
package starlight.jaehwa.three.lists

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class SwipeTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun swipingACardMarksItTakenAndSwipingAgainUndoesIt() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1), MedicineInfo(medicineName = "B", medicineMorning = 1))
        val app = launchApp()
        val morning = R.id.RecyclerView_Morning_Info
        val badge = app.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.morningFragment)!!
        // The badge counts untaken morning doses: 2 for A and B, 1 once B is taken, and 2 again
        // after the undo.
        waitFor { badge.number == 2 && app.findViewById<RecyclerView>(morning) != null }
        // Clears broadcasts sent during launch, so the REFRESH_CLICK check below can only pass on
        // one sent by the swipe.
        val broadcasts = shadowOf(RuntimeEnvironment.getApplication()).apply { clearBroadcastIntents() }

        assertEquals(250f, app.swipe(morning, "B"))
        waitFor { offMain { dao.getMedicineWithId(2)!!.medicineTakenMorning } == 1 && badge.number == 1 }
        // Taking stamps the morning slot of B's dose row with a positive value, and the undo below
        // puts it back to -1.
        assertTrue(offMain { dao.getChipState(2)!!.medicinetimeMorning } > 0)
        assertTrue(shadowOf(app.tabSounds).wasResourcePlayed(R.raw.eat))
        assertTrue(broadcasts.broadcastIntents.any { it.action == "REFRESH_CLICK" })

        // B, added last, is the first card, and it must show taken before the second swipe so that
        // the swipe undoes rather than takes.
        waitFor { app.findViewById<RecyclerView>(morning).infos()[0].medicineTakenMorning == 1 }
        app.swipe(morning, "B")
        waitFor { offMain { dao.getMedicineWithId(2)!!.medicineTakenMorning } == 0 && badge.number == 2 }
        assertEquals(-1L, offMain { dao.getChipState(2)!!.medicinetimeMorning })
    }

    @Test
    fun aSwipeAfterMidnightStampsOnlyTheTabsSlotOnANewRowForToday() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1, medicineEvening = 1))
        val app = launchApp()
        app.tab(R.id.eveningFragment)
        app.listWith(R.id.RecyclerView_Evening_Info, "A")
        waitFor { offMain { dao.getChipState(1) } != null }
        // Moves the row's time back 86,400,000 ms, one day, so that it counts as yesterday's.
        val yesterday = offMain { dao.getChipState(1)!!.apply { medicineTimeTableTime -= 86_400_000; dao.updateMedicineTimeInfo(this) } }

        app.swipe(R.id.RecyclerView_Evening_Info, "A")
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenEvening } == 1 }
        val today = offMain { dao.getChipState(1)!! }
        assertNotEquals(yesterday.medicinetimeId, today.medicinetimeId)
        assertTrue(today.medicinetimeEvening > 0)
        // Only evening was swiped, so the new row's morning slot stays -1 and morning stays
        // untaken.
        assertEquals(-1L, today.medicinetimeMorning)
        assertEquals(0, offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning })
    }

    @Test
    fun aSwipePlaysTheSoundAfterTheAppCameBackToTheFront() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1))
        val app = launchApp()
        app.listWith(R.id.RecyclerView_Morning_Info, "A")
        app.toBackgroundAndBack()

        app.swipe(R.id.RecyclerView_Morning_Info, "A")
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning } == 1 }
        assertTrue(shadowOf(app.tabSounds).wasResourcePlayed(R.raw.eat))
    }
}
