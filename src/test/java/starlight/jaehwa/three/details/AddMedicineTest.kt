/*
 * Drives the add-and-edit medicine screen of MainActivity under Robolectric and checks three
 * things: what the screen saves through the DAO, when its OK button is enabled, and how it handles
 * camera photos on disk. Each test starts one of two ways: it opens an empty screen through the
 * morning tab's floating button (openAdd), or it seeds a row with offMain and reaches that row for
 * editing from a long-press or details menu. takePhoto and openCamera act for both the user and
 * the camera app: they grant the permission request and write a JPEG to the URI carried by the
 * capture intent. All tests share the application, the DAO and the photo directory dir.
 * forgetOldRoots runs before every test and closeDatabase after it.
 */
package starlight.jaehwa.three.details

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragment
import starlight.jaehwa.three.ui.details.DetailsFragment
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.waitFor
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AddMedicineTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MedicineDatabase.getInstance(app).medicineDatabaseDao
    /**
     * The folder, named after the app, under the external DCIM files directory. Tests expect a
     * full photo as 1.jpg and its icon as 1_i.jpg here, and during an edit no _temp copies left
     * behind.
     */
    private val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name))

    /**
     * The private sCache field is cleared by reflection. Without this, a URI built in one test
     * could resolve against the directories of an earlier test.
     */
    @Before
    fun forgetOldRoots() {
        // FileProvider keeps each authority's roots in a static map, while each test gets new directories.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    @After
    fun tearDown() = closeDatabase()

    @Test
    fun addingSavesTheMedicineAndReturnsToTheTab() {
        val activity = openAdd()
        val ok = activity.findViewById<View>(R.id.button_AddMedicine_OK)
        // No name has been typed yet, so OK must start disabled.
        assertFalse(ok.isEnabled)
        activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name).setText("Vitamin C")
        activity.findViewById<TextInputEditText>(R.id.textinput_medicine_desc).setText("one tablet")
        // Morning and evening are picked, leaving noon and etc unset, so the saved flags read 1,
        // 0, 1, 0 below.
        activity.findViewById<Chip>(R.id.chip_morning).performClick()
        activity.findViewById<Chip>(R.id.chip_evening).performClick()
        // The enabled state is waited on rather than asserted at once, because it may only update
        // after queued main-looper work.
        waitFor { ok.isEnabled }
        ok.performClick()

        waitFor { activity.shownFragment is MorningFragment }
        // The test waits for navigation first, then for the row. The insert is read off the main
        // thread and may land after the tab is shown.
        waitFor { offMain { dao.getAllMedicineInfo() }.isNotEmpty() }
        // single() fails if the click saved more than one row.
        val saved = offMain { dao.getAllMedicineInfo() }.single()
        assertEquals(listOf("Vitamin C", "one tablet", 1, 0, 1, 0),
            listOf(saved.medicineName, saved.medicineDescript, saved.medicineMorning, saved.medicineNoon, saved.medicineEvening, saved.medicineEtc))
        // The new medicine must also appear as the first card of the morning list. firstCard waits
        // until that card is laid out.
        activity.firstCard(R.id.RecyclerView_Morning_Info)
    }

    @Test
    fun okStaysOffForABlankOrTooLongNameOrTooLongDescription() {
        val activity = openAdd()
        val ok = activity.findViewById<View>(R.id.button_AddMedicine_OK)
        val name = activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name)
        val desc = activity.findViewById<TextInputEditText>(R.id.textinput_medicine_desc)
        // Each call sets both fields and idles the main looper, so OK reflects both texts before
        // it is read.
        fun enabledWith(n: String, d: String): Boolean {
            desc.setText(d)
            name.setText(n)
            shadowOf(Looper.getMainLooper()).idle()
            return ok.isEnabled
        }
        // Boundaries: a whitespace-only name counts as blank. 20 name characters pass and 21 fail.
        // 150 description characters pass and 151 fail.
        assertFalse(enabledWith("   ", ""))
        assertFalse(enabledWith("a".repeat(21), ""))
        assertTrue(enabledWith("a".repeat(20), "d".repeat(150)))
        assertFalse(enabledWith("a".repeat(20), "d".repeat(151)))
    }

    @Test
    fun okWithoutASlotShowsTheDialogAndSavesNothing() {
        val activity = openAdd()
        // Only a name is entered and no time chip, so the click must be what catches the missing
        // slot.
        activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name).setText("Iron")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.button_AddMedicine_OK).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The latest dialog must be the AppCompat AlertDialog. Its message text identifies it as
        // the "time not set" warning.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.TimeNotSet), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(activity.shownFragment is AddMedicineFragment)
        assertTrue(offMain { dao.getAllMedicineInfo() }.isEmpty())
    }

    @Test
    fun editFromTheLongPressMenuUpdatesTheSameRow() {
        // The assertion below expects exactly one row with id 1. An edit that inserted a new row
        // instead of updating this one would fail it.
        offMain { dao.insertMedicineInfo(MedicineInfo(medicineName = "Aspirin", medicineDescript = "old", medicineMorning = 1)) }
        val activity = launchApp()
        longPressItem(activity, R.id.RecyclerView_Morning_Info, R.string.Menu_Edit)
        assertPrefilled(activity, "Aspirin", "old", morning = true)

        activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name).setText("Aspirin 2")
        // Adding noon keeps morning set, so the updated row must have both flags at 1.
        activity.findViewById<Chip>(R.id.chip_noon).performClick()
        activity.findViewById<View>(R.id.button_AddMedicine_OK).performClick()
        // Each pass advances the main looper clock by 100 ms, which is longer than the delay noted
        // below, so the delayed close gets to run.
        waitFor {
            // The screen closes itself 69 ms after the update.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity.shownFragment is MorningFragment
        }
        val saved = offMain { dao.getAllMedicineInfo() }.single()
        assertEquals(listOf(1L, "Aspirin 2", 1, 1), listOf(saved.medicineId, saved.medicineName, saved.medicineMorning, saved.medicineNoon))
    }

    @Test
    fun editFromTheDetailsMenuAndTheArchiveListIsPrefilled() {
        // Aspirin is active in the morning list. Zinc has medicineIsSave 1, so it is reached
        // through the archive list instead.
        offMain {
            dao.insertMedicineInfo(MedicineInfo(medicineName = "Aspirin", medicineDescript = "a", medicineMorning = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "Zinc", medicineDescript = "z", medicineEtc = 1, medicineIsSave = 1))
        }
        val activity = launchApp()
        activity.firstCard(R.id.RecyclerView_Morning_Info).binding.cardView.performClick()
        waitFor { activity.shownFragment is DetailsFragment }
        activity.clickMenu(R.id.detail_toolbar, R.id.Menu_details_edit)
        assertPrefilled(activity, "Aspirin", "a", morning = true)

        // The first back press returns to details and only the second one reaches the morning tab.
        // This shows the edit screen was opened on top of details.
        activity.onBackPressed()
        waitFor { activity.shownFragment is DetailsFragment }
        activity.onBackPressed()
        waitFor { activity.shownFragment is MorningFragment }
        activity.clickMenu(R.id.toolbar_morning, R.id.Menu_Archive)
        // Editing from the archive list must prefill Zinc with only its etc chip checked.
        longPressItem(activity, R.id.RecyclerView_ArchiveList_Info, R.string.Menu_Edit)
        assertPrefilled(activity, "Zinc", "z", etc = true)
    }

    @Test
    fun theCameraButtonTakesAPhotoAndShowsItsIcon() {
        val activity = openAdd()
        // The capture is 180 by 90 and tagged ROTATE_90.
        takePhoto(activity, 180, 90, ExifInterface.ORIENTATION_ROTATE_90)

        // Turned upright, then a third and a ninth of the picture.
        val photo = BitmapFactory.decodeFile(File(dir, "1.jpg").path)
        val icon = BitmapFactory.decodeFile(File(dir, "1_i.jpg").path)
        // Turning 180x90 by 90 degrees gives 90x180. A third of that is 30x60, and a ninth is
        // 10x20.
        assertEquals(listOf(30, 60, 10, 20), listOf(photo.width, photo.height, icon.width, icon.height))
        // The camera button shows the 10-pixel-wide icon, not the full photo.
        val shown = activity.findViewById<ImageView>(R.id.takeApicture).drawable as BitmapDrawable
        assertEquals(10, shown.bitmap.width)

        activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name).setText("Iron")
        activity.findViewById<Chip>(R.id.chip_noon).performClick()
        activity.findViewById<View>(R.id.button_AddMedicine_OK).performClick()
        waitFor { offMain { dao.getAllMedicineInfo() }.isNotEmpty() }
        // The saved row stores the absolute path of the full photo, not the icon. Reading id 1
        // relies on the new row being the first in the database.
        assertEquals(File(dir, "1.jpg").absolutePath, offMain { dao.getMedicineWithId(1)!!.medicineImagePath })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes a missing file to null, as Android does
    fun aCaptureThatCannotBeReadLeavesTheScreenAsItWas() {
        val activity = openAdd()
        fun shown(screen: MainActivity) = (screen.findViewById<ImageView>(R.id.takeApicture).drawable as BitmapDrawable).bitmap
        val placeholder = shown(activity)
        // A width of 0 writes nothing to the URI, so the returned file cannot be decoded.
        takePhoto(activity, 0)
        assertTrue(activity.shownFragment is AddMedicineFragment)
        // sameAs compares pixels, so the button must still show the exact placeholder bitmap it
        // had before the capture.
        assertTrue(placeholder.sameAs(shown(activity)))
        assertFalse(File(dir, "1_i.jpg").exists())

        // The process dies while the camera is open, so the restored screen no longer knows the photo's path.
        val camera = openCamera(activity)
        // The activity's state is saved while the camera is open, and a new MainActivity is built
        // from the same intent and that bundle.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val restored = Robolectric.buildActivity(MainActivity::class.java, activity.intent).setup(state).get()
        // The old request code is delivered to the new activity's registry with RESULT_OK and no
        // data. The restored screen must stay put and keep its placeholder.
        restored.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(restored.shownFragment is AddMedicineFragment)
        assertTrue(placeholder.sameAs(shown(restored)))
    }

    @Test
    fun leavingTheAddScreenDeletesTheNewPhoto() {
        val activity = openAdd()
        // A 90x90 photo is taken for a new medicine, then the screen is left with back instead of
        // OK.
        takePhoto(activity, 90)
        activity.onBackPressed()
        waitFor { activity.shownFragment is MorningFragment }
        assertFalse(File(dir, "1.jpg").exists())
        assertFalse(File(dir, "1_i.jpg").exists())
    }

    @Test
    fun cancellingAnEditRestoresTheOldPhoto() {
        // A 60-pixel photo and a 20-pixel icon play the row's saved pictures. Their bytes are kept
        // so they can be compared after cancel.
        dir.mkdirs()
        val photo = File(dir, "1.jpg")
        val icon = File(dir, "1_i.jpg")
        writeJpeg(photo, 60)
        writeJpeg(icon, 20)
        val oldPhoto = photo.readBytes()
        val oldIcon = icon.readBytes()
        // The row's image path points at 1.jpg, so the edit starts with that photo.
        offMain { dao.insertMedicineInfo(MedicineInfo(medicineName = "Aspirin", medicineMorning = 1, medicineImagePath = photo.absolutePath)) }
        val activity = launchApp()
        longPressItem(activity, R.id.RecyclerView_Morning_Info, R.string.Menu_Edit)
        // The 90x90 capture replaces 1.jpg right away. A third of 90 is 30, which the next line
        // checks.
        takePhoto(activity, 90)
        assertEquals(30, BitmapFactory.decodeFile(photo.path).width)

        // Cancel must restore both files byte for byte, as they were before the capture.
        activity.findViewById<View>(R.id.button_AddMedicine_Cancel).performClick()
        waitFor { activity.shownFragment is MorningFragment }
        assertArrayEquals(oldPhoto, photo.readBytes())
        assertArrayEquals(oldIcon, icon.readBytes())
        assertFalse(File(dir, "1_temp.jpg").exists())
        assertFalse(File(dir, "1_i_temp.jpg").exists())
    }

    /**
     * Launches the app, waits for the morning floating button to exist, taps it, and returns once
     * the add screen and its OK button are present.
     */
    private fun openAdd(): MainActivity {
        val activity = launchApp()
        waitFor { activity.findViewById<View>(R.id.floatingActionButtonMorning) != null }
        activity.findViewById<View>(R.id.floatingActionButtonMorning).performClick()
        waitFor { activity.shownFragment is AddMedicineFragment && activity.findViewById<View>(R.id.button_AddMedicine_OK) != null }
        return activity
    }

    /**
     * Plays the user and the camera app: grants the permission asked for, then writes the picture to the given URI.
     * A width of 0 writes nothing, as when the camera loses the picture.
     */
    private fun takePhoto(activity: MainActivity, width: Int, height: Int = width, orientation: Int = ExifInterface.ORIENTATION_NORMAL) {
        // The app puts the output URI in EXTRA_OUTPUT, and its authority must equal the package
        // name.
        val camera = openCamera(activity)
        val uri = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("starlight.jaehwa.three", uri.authority)
        // The JPEG is built in the cache dir and tagged with its EXIF orientation first, because
        // ExifInterface saves to a file path. Only then are its bytes copied through the content
        // resolver.
        if (width > 0) {
            val picture = File(app.cacheDir, "camera.jpg")
            writeJpeg(picture, width, height)
            ExifInterface(picture.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation") }.saveAttributes()
            app.contentResolver.openOutputStream(uri)!!.use { it.write(picture.readBytes()) }
        }
        // The capture intent is answered with RESULT_OK and no data, since the picture already
        // sits at the output URI.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // A failed capture shows nothing new, so only real captures wait for a BitmapDrawable.
        waitFor { width == 0 || activity.findViewById<ImageView>(R.id.takeApicture).drawable is BitmapDrawable }
    }

    /**
     * Reports a camera feature, taps the button until a permission request is recorded, grants
     * CAMERA, and feeds the grant back. It returns the capture intent started for a result.
     */
    private fun openCamera(activity: MainActivity): ShadowActivity.IntentForResult {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val shadow = shadowOf(activity)
        waitFor {
            activity.findViewById<View>(R.id.takeApicture).performClick()
            shadow.lastRequestedPermission != null
        }
        val request = shadow.lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        // The grant is set on the shadow application before the callback, so any later permission
        // check agrees with the result passed in.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        val camera = shadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        return camera
    }

    /**
     * Writes a blank ARGB bitmap of the given size as a JPEG at quality 95. The height defaults to
     * the width, giving a square.
     */
    private fun writeJpeg(file: File, width: Int, height: Int = width) = file.outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it)
    }

    /**
     * Long-presses the first card of a list and clicks the dialog row whose text equals the given
     * string resource. first() throws if no row matches. The method then waits for the edit
     * screen.
     */
    private fun longPressItem(activity: MainActivity, listId: Int, item: Int) {
        activity.firstCard(listId).binding.cardView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == app.getString(item) }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        waitFor { activity.shownFragment is AddMedicineFragment && activity.findViewById<View>(R.id.button_AddMedicine_OK) != null }
    }

    /**
     * Waits for OK to be enabled as the sign that loading finished. It then checks the name, the
     * description and the chips in morning, noon, evening, etc order; noon and evening are always
     * expected unchecked.
     */
    private fun assertPrefilled(activity: MainActivity, name: String, desc: String, morning: Boolean = false, etc: Boolean = false) {
        waitFor { activity.findViewById<View>(R.id.button_AddMedicine_OK)?.isEnabled == true }
        assertEquals(name, activity.findViewById<TextInputEditText>(R.id.textinput_medicine_name).text.toString())
        assertEquals(desc, activity.findViewById<TextInputEditText>(R.id.textinput_medicine_desc).text.toString())
        assertEquals(listOf(morning, false, false, etc),
            listOf(R.id.chip_morning, R.id.chip_noon, R.id.chip_evening, R.id.chip_etc).map { activity.findViewById<Chip>(it).isChecked })
    }
}
