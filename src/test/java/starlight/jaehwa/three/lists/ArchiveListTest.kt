/*
 * Checks the archive list opened from the morning toolbar. Archived rows A and B show only there,
 * and C shows only in the morning list. Each long-press menu entry is exercised by its index.
 */
package starlight.jaehwa.three.lists

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.dao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class ArchiveListTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun theArchiveListUnarchivesPinsEditsAndOpensCalendarAndDetails() {
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1, medicineIsSave = 1),
            MedicineInfo(medicineName = "B", medicineMorning = 1, medicineIsSave = 1),
            MedicineInfo(medicineName = "C", medicineMorning = 1))
        val app = launchApp()
        waitFor { app.findViewById<RecyclerView>(R.id.RecyclerView_Morning_Info)?.names() == listOf("C") }
        app.findViewById<Toolbar>(R.id.toolbar_morning).menu.performIdentifierAction(R.id.Menu_Archive, 0)
        val archive = R.id.RecyclerView_ArchiveList_Info
        // The archive list shows B before A, the reverse of insertion order.
        waitFor { app.findViewById<RecyclerView>(archive)?.names() == listOf("B", "A") }

        // Entry 3 is pin. Pinning A moves it ahead of B.
        assertEquals(app.getString(R.string.pin), app.longPress(archive, "A", 3))
        waitFor { app.findViewById<RecyclerView>(archive).names() == listOf("A", "B") }

        // Entry 2 unarchives B. A snackbar shows, B leaves the list, and its row has
        // medicineIsSave 0 again.
        app.longPress(archive, "B", 2)
        waitFor { app.findViewById<TextView>(R.id.snackbar_text)?.text == app.getString(R.string.SnackBar_Unarchive) }
        waitFor { app.findViewById<RecyclerView>(archive).names() == listOf("A") }
        // Id 2 is B because it was the second row inserted.
        assertEquals(0, offMain { dao.getMedicineWithId(2)!!.medicineIsSave })

        // Entry 1 opens the edit screen prefilled with A, and entry 0 opens the calendar. Each
        // back press returns to the archive list.
        app.longPress(archive, "A", 1)
        waitFor { app.destination == R.id.addMedicineFragment && app.findViewById<TextView>(R.id.textinput_medicine_name)?.text.toString() == "A" }
        app.onBackPressed()
        app.longPress(archive, "A", 0)
        waitFor { app.destination == R.id.calendarFragment }
        app.onBackPressed()

        // A plain tap on A's card opens its details.
        app.listWith(archive, "A").card("A")!!.performClick()
        waitFor { app.destination == R.id.detailsFragment && app.findViewById<TextView>(R.id.textView_Detail_Title)?.text.toString() == "A" }
    }
}
