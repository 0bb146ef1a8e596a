/*
 * Drives the long-press menu on the slot lists and checks what each entry does to the list, the
 * database and the sound played. The helper longPress returns the chosen entry's label. Its third
 * argument picks the entry, as the labels and screens that follow show: 4 pins, 0 toggles taken, 2
 * edits, 1 opens the calendar and 3 archives.
 */
package starlight.jaehwa.three.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class LongPressTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun theLongPressMenuTakesPinsEditsOpensTheCalendarAndArchives() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1), MedicineInfo(medicineName = "B", medicineMorning = 1))
        val app = launchApp()
        val morning = R.id.RecyclerView_Morning_Info
        // B was added after A yet shows first, so it is the pin that brings A above B at the next
        // wait.
        waitFor { app.findViewById<RecyclerView>(morning)?.names() == listOf("B", "A") }

        assertEquals(app.getString(R.string.pin), app.longPress(morning, "A", 4))
        waitFor { app.findViewById<RecyclerView>(morning).names() == listOf("A", "B") }
        assertEquals(View.VISIBLE, app.listWith(morning, "A").card("A")!!.findViewById<View>(R.id.list_item_ImageView_pin).visibility)

        assertEquals(app.getString(R.string.TakenFAB), app.longPress(morning, "A", 0))
        // A was added first, so the test reads it as id 1.
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning } == 1 }
        assertTrue(shadowOf(app.tabSounds).wasResourcePlayed(R.raw.eat))
        // The menu's label follows what the list shows, so the list must reflect the taken dose
        // before the next long press can offer NotTakenFAB.
        waitFor { app.findViewById<RecyclerView>(morning).infos()[0].medicineTakenMorning == 1 }
        assertEquals(app.getString(R.string.NotTakenFAB), app.longPress(morning, "A", 0))
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning } == 0 }

        app.longPress(morning, "B", 2)
        waitFor { app.destination == R.id.addMedicineFragment && app.findViewById<TextView>(R.id.textinput_medicine_name)?.text.toString() == "B" }
        app.onBackPressed()
        app.longPress(morning, "B", 1)
        waitFor { app.destination == R.id.calendarFragment }
        app.onBackPressed()

        app.longPress(morning, "B", 3)
        waitFor { app.findViewById<TextView>(R.id.snackbar_text)?.text == app.getString(R.string.SnackBar_archive) }
        waitFor { app.findViewById<RecyclerView>(morning).names() == listOf("A") }
        // Archiving sets medicineIsSave to 1 for B, id 2, and drops it from the morning list.
        assertEquals(1, offMain { dao.getMedicineWithId(2)!!.medicineIsSave })
    }

    @Test
    fun takenFromTheMenuAfterMidnightStampsTheTabsSlotOnANewRowForToday() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1, medicineNoon = 1, medicineEvening = 1))
        val app = launchApp()
        val tabs = listOf(Triple(R.id.morningFragment, R.id.RecyclerView_Morning_Info, MedicineTimeInfo::medicinetimeMorning),
                Triple(R.id.noonFragment, R.id.RecyclerView_Noon_Info, MedicineTimeInfo::medicinetimeNoon),
                Triple(R.id.eveningFragment, R.id.RecyclerView_Evening_Info, MedicineTimeInfo::medicinetimeEvening))
        for ((tab, list, slot) in tabs) {
            app.tab(tab)
            app.listWith(list, "A")
            // Waits for the dose row to exist, as the !! below would throw otherwise.
            waitFor { offMain { dao.getChipState(1) } != null }
            // Moving the row back 86,400,000 ms, one day, makes it yesterday's. The row is read
            // afresh on each pass, so each tab backdates the row the previous pass created.
            val yesterday = offMain { dao.getChipState(1)!!.apply { medicineTimeTableTime -= 86_400_000; dao.updateMedicineTimeInfo(this) } }
            app.longPress(list, "A", 0)
            // Taking from the menu must start a new row, with a new id, whose slot for this tab is
            // stamped.
            waitFor { offMain { dao.getChipState(1)!!.let { it.medicinetimeId != yesterday.medicinetimeId && slot.get(it) > 0 } } }
        }
    }
}
