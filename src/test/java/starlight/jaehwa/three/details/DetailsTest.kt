/*
 * Tests the medicine details screen under Robolectric. openDetails seeds a row off the main
 * thread, launches MainActivity and taps the first morning card to reach DetailsFragment. The
 * tests follow the taken button through the medicine row and its time row, deletion through the
 * confirm dialog, the archive and calendar toolbar actions, and the arguments of the generated
 * edit action. The database is closed after each test.
 */
package starlight.jaehwa.three.details

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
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
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.details.DetailsFragment
import starlight.jaehwa.three.ui.details.DetailsFragmentDirections
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MedicineDatabase.getInstance(app).medicineDatabaseDao

    @After
    fun tearDown() = closeDatabase()

    @Test
    fun tappingACardShowsItsDetailsAndTheTakenButtonToggles() {
        val activity = openDetails(MedicineInfo(medicineName = "Aspirin", medicineDescript = "after food", medicineMorning = 1))
        assertEquals("Aspirin", activity.findViewById<TextView>(R.id.textView_Detail_Title).text.toString())
        assertEquals("after food", activity.findViewById<TextView>(R.id.textView_Detail_Desc).text.toString())
        val image = activity.findViewById<android.widget.ImageView>(R.id.imageView_MedicineImage_Detail)
        // With no image path, the screen shows the placeholder drawable resource.
        assertEquals(R.drawable.ic_add_medicine_icon, shadowOf(image.drawable).createdFromResId)
        val fab = activity.findViewById<ExtendedFloatingActionButton>(R.id.FABTook)
        // The time row for id 1 only appears some time after the screen opens, so the label is
        // checked once it exists.
        waitFor { offMain { dao.getChipState(1) } != null }
        assertEquals(app.getString(R.string.NotTakenFAB), fab.text.toString())

        // The first tap marks the morning dose as taken: the flag becomes 1, the time row gets a
        // positive timestamp, and the morning badge count drops to 0.
        fab.performClick()
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning } == 1 }
        waitFor { fab.text.toString() == app.getString(R.string.TakenFAB) }
        assertTrue(offMain { dao.getChipState(1)!!.medicinetimeMorning } > 0)
        assertEquals(0, offMain { dao.getBadgeMorning() })

        // The second tap undoes it, and the time row's morning value goes to -1 rather than 0.
        fab.performClick()
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineTakenMorning } == 0 }
        waitFor { fab.text.toString() == app.getString(R.string.NotTakenFAB) }
        assertEquals(-1L, offMain { dao.getChipState(1)!!.medicinetimeMorning })
    }

    @Test
    fun aDoseTakenTodayShowsAsTaken() {
        // A time row stamped now, together with a taken flag, must show as taken.
        offMain { dao.insertMedicineTimeInfo(MedicineTimeInfo(medicineInfoId = 1, medicinetimeMorning = System.currentTimeMillis())) }
        val activity = openDetails(MedicineInfo(medicineName = "Aspirin", medicineMorning = 1, medicineTakenMorning = 1))
        val fab = activity.findViewById<ExtendedFloatingActionButton>(R.id.FABTook)
        waitFor { fab.text.toString() == app.getString(R.string.TakenFAB) }
        val title = activity.findViewById<TextView>(R.id.textView_Detail_Title)
        // Strike-through is a paint flag, not part of the text, so the flag bit is tested.
        assertTrue(title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun deleteAfterConfirmRemovesRowTimesAndPhotoAndReturnsToTheTab() {
        // Creates the photo directory and two 30x30 JPEGs for the row's photo and icon.
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name)).apply { mkdirs() }
        val photo = File(dir, "1.jpg")
        val icon = File(dir, "1_i.jpg")
        listOf(photo, icon).forEach { file ->
            file.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val activity = openDetails(MedicineInfo(medicineName = "Iron", medicineMorning = 1, medicineImagePath = photo.absolutePath))
        assertTrue(activity.findViewById<android.widget.ImageView>(R.id.imageView_MedicineImage_Detail).drawable is BitmapDrawable)
        waitFor { offMain { dao.getChipState(1) } != null }

        activity.clickMenu(R.id.detail_toolbar, R.id.Menu_details_delete)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.dialogDeleteText), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button confirms. The row, its time row and both files must then be gone.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor { activity.shownFragment is MorningFragment }
        waitFor { offMain { dao.getMedicineWithId(1) } == null }
        waitFor { offMain { dao.getChipState(1) } == null }
        assertFalse(photo.exists())
        // The icon is removed too, even though the row only stores the photo's path.
        assertFalse(icon.exists())
    }

    @Test
    fun menuArchivesUnarchivesAndOpensTheCalendar() {
        val activity = openDetails(MedicineInfo(medicineName = "Zinc", medicineMorning = 1))
        val fab = activity.findViewById<View>(R.id.FABTook)

        activity.clickMenu(R.id.detail_toolbar, R.id.Menu_details_archive)
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineIsSave } == 1 }
        // Archiving hides the taken button with INVISIBLE, which keeps its space. It also swaps
        // the archive menu item for unarchive.
        waitFor { fab.visibility == View.INVISIBLE }
        assertEquals(app.getString(R.string.SnackBar_archive), snackbarText(activity))
        val menu = activity.findViewById<Toolbar>(R.id.detail_toolbar).menu
        assertTrue(menu.findItem(R.id.Menu_details_unArchive).isVisible)
        assertFalse(menu.findItem(R.id.Menu_details_archive).isVisible)

        activity.clickMenu(R.id.detail_toolbar, R.id.Menu_details_unArchive)
        waitFor { offMain { dao.getMedicineWithId(1)!!.medicineIsSave } == 0 }
        waitFor { fab.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.SnackBar_Unarchive), snackbarText(activity))

        activity.clickMenu(R.id.detail_toolbar, R.id.Menu_details_Calendar)
        waitFor { activity.shownFragment!!.javaClass.simpleName == "CalendarFragment" }
        // The calendar gets the row id as the Long argument InfoId.
        assertEquals(1L, activity.shownFragment!!.requireArguments().getLong("InfoId"))
    }

    @Test
    fun theEditActionWithoutFromEditComparesAndPrintsWithItsDefault() {
        val info = MedicineInfo(medicineName = "A")
        // Only the id and info are passed, so fromEdit takes its default. Its toString reports
        // that default as 1, and it matches the bundle value. Two actions built the same way
        // compare equal.
        val edit = DetailsFragmentDirections.actionDetailsFragmentToAddMedicineFragment(1, info)
        assertEquals(DetailsFragmentDirections.actionDetailsFragmentToAddMedicineFragment(1, info), edit)
        assertEquals(edit.arguments.getInt("fromEdit"), edit.fromEdit)
        assertTrue(edit.toString().contains("fromEdit=1"))
    }

    /**
     * Inserts info, launches the app, taps the first morning card and waits until details shows
     * its button. The tests above read id 1, relying on this being the first row.
     */
    private fun openDetails(info: MedicineInfo): MainActivity {
        offMain { dao.insertMedicineInfo(info) }
        val activity = launchApp()
        activity.firstCard(R.id.RecyclerView_Morning_Info).binding.cardView.performClick()
        waitFor { activity.shownFragment is DetailsFragment && activity.findViewById<View>(R.id.FABTook) != null }
        return activity
    }

    /**
     * The snackbar's text view only exists once a snackbar is shown, so it is looked up inside the
     * wait.
     */
    private fun snackbarText(activity: MainActivity): String {
        var text: TextView? = null
        waitFor { text = activity.findViewById(com.google.android.material.R.id.snackbar_text); text != null }
        return text!!.text.toString()
    }
}
