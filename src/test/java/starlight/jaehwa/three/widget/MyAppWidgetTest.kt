/*
 * Tests the home-screen widget. It is placed the way a launcher places it, then its four slot
 * texts are read as untaken counts and its buttons are clicked. Counts change after a database
 * change plus a refresh click, or when a dose is taken in the app, and each slot button starts the
 * launch activity with its tab number. The partial-update shadow is installed so updates that
 * touch only some views still reach the views the shadow manager holds.
 */
package starlight.jaehwa.three.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.xmlpull.v1.XmlPullParser
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.launch.LaunchActivity
import starlight.jaehwa.three.ui.mWidget.MyAppWidget
import starlight.jaehwa.three.ui.morning.MorningFragmentViewModel
import starlight.jaehwa.three.waitFor

/** Robolectric drops partial updates; Android applies them to the views each widget already shows. */
@Implements(AppWidgetManager::class)
class PartialWidgetUpdates : ShadowAppWidgetManager() {
    /**
     * Reapplies the partial views to the view each id currently shows, so only the views they name
     * change and the rest keep what the full update set.
     */
    @Implementation
    protected fun partiallyUpdateAppWidget(appWidgetIds: IntArray, views: RemoteViews) =
        appWidgetIds.forEach { views.reapply(RuntimeEnvironment.getApplication(), getViewFor(it)) }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PartialWidgetUpdates::class])
class MyAppWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MedicineDatabase.getInstance(app).medicineDatabaseDao
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * In the order counts returns them: morning, noon, evening, etc.
     */
    private val slots = listOf(R.id.widget_textView_morning, R.id.widget_textView_noon,
        R.id.widget_textView_evening, R.id.widget_textView_etc)

    @After
    fun tearDown() = closeDatabase()

    /**
     * Reads each slot's text off the view the shadow manager holds for the widget id.
     */
    private fun counts(id: Int) = slots.map { widgets.getViewFor(id).findViewById<TextView>(it).text.toString() }

    private fun click(id: Int, button: Int) = widgets.getViewFor(id).findViewById<View>(button).performClick()

    /** Places the widget as a home screen does: the layout its manifest entry names, then APPWIDGET_UPDATE. */
    private fun placeWidget(): Int {
        val receiver = app.packageManager.getReceiverInfo(ComponentName(app, MyAppWidget::class.java), PackageManager.GET_META_DATA)
        val xml = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        // Skips to the root element, whose attributes hold the provider's settings.
        while (xml.next() != XmlPullParser.START_TAG) continue
        // Reads android:initialLayout as a resource id, giving 0 when it is missing.
        val layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        return widgets.createWidget(MyAppWidget::class.java, layout)
    }

    @Test
    fun widgetShowsUntakenCountsAndRefreshesThem() {
        offMain {
            dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1, medicineNoon = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "B", medicineMorning = 1, medicineTakenNoon = 1))
        }
        val id = placeWidget()
        // The morning slot leaving - shows that the first update has brought the counts.
        waitFor { counts(id)[0] != "-" }
        // Morning counts A and B, noon counts only A, and slots with nothing untaken show -.
        assertEquals(listOf("2", "1", "-", "-"), counts(id))

        // A home screen that rebuilds the widget from its latest views on every update.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        offMain { dao.insertMedicineInfo(MedicineInfo(medicineName = "C", medicineEtc = 1)) }
        click(id, R.id.widget_Button_refresh)
        waitFor { counts(id)[3] != "-" }
        // C adds one etc dose, which shows after the refresh click.
        assertEquals(listOf("2", "1", "-", "1"), counts(id))
        click(id, R.id.widget_Button_noon)
        // The noon button opens the app with fragment extra 2.
        assertEquals("2", shadowOf(app).nextStartedActivity.getStringExtra("fragment"))
    }

    @Test
    fun eachSlotButtonOpensTheAppOnItsTab() {
        val id = placeWidget()
        // Waits until the update has wired the buttons, checked on the etc button, before
        // clicking.
        waitFor { widgets.getViewFor(id).findViewById<View>(R.id.widget_Button_etc).hasOnClickListeners() }
        val buttons = listOf(R.id.widget_Button_morning, R.id.widget_Button_noon, R.id.widget_Button_evening, R.id.widget_Button_etc)
        val opened = buttons.map {
            click(id, it)
            shadowOf(app).nextStartedActivity
        }
        // Buttons map to extras 1 to 4 in the order morning, noon, evening, etc.
        assertEquals(listOf("1", "2", "3", "4"), opened.map { it.getStringExtra("fragment") })
        opened.forEach {
            assertEquals(LaunchActivity::class.java.name, it.component!!.className)
            // The flags must be exactly these two, which start the app as a new task in place of
            // any old one.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, it.flags)
        }
    }

    @Test
    fun takingADoseInTheAppRefreshesTheWidget() {
        offMain { dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1)) }
        val id = placeWidget()
        waitFor { counts(id)[0] == "1" }
        val activity = launchApp("1")
        waitFor { offMain { dao.getChipState(1) } != null }
        ViewModelProvider(activity.shownFragment!!)[MorningFragmentViewModel::class.java].setTook(1)
        // Taking A's only morning dose in the app drops the slot from 1 to -, with no click on the
        // widget.
        waitFor { counts(id)[0] == "-" }
    }
}
