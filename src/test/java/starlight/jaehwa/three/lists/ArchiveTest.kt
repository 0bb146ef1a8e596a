/*
 * Checks that archiving a medicine takes it out of the tab lists, the bottom navigation badges and
 * the home screen widget, with the test running under the PartialWidgetUpdates shadow.
 */
package starlight.jaehwa.three.lists

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.ui.mWidget.MyAppWidget
import starlight.jaehwa.three.waitFor
import starlight.jaehwa.three.widget.PartialWidgetUpdates

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PartialWidgetUpdates::class])
class ArchiveTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun anArchivedMedicineLeavesTheTabsTheBadgesAndTheWidget() {
        // A is due morning and noon, while B is due only in the morning. Before archiving, the
        // noon count of 1 comes from A alone.
        addMedicines(MedicineInfo(medicineName = "A", medicineMorning = 1, medicineNoon = 1),
            MedicineInfo(medicineName = "B", medicineMorning = 1))
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widget = widgets.createWidget(MyAppWidget::class.java, R.layout.my_app_widget)
        fun count(id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()
        val app = launchApp()
        val bottom = app.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Acting waits until both the noon badge and the widget's noon text read 1.
        waitFor { bottom.getBadge(R.id.noonFragment)?.number == 1 && count(R.id.widget_textView_noon) == "1" }

        // Entry 3 of A's long-press menu in the morning list archives it.
        app.longPress(R.id.RecyclerView_Morning_Info, "A", 3)
        waitFor { app.findViewById<RecyclerView>(R.id.RecyclerView_Morning_Info).names() == listOf("B") }
        // With A gone, the widget's noon count shows a dash instead of 0, and morning stays 1 from
        // B. The noon badge is hidden, not removed.
        waitFor { count(R.id.widget_textView_noon) == "-" }
        assertEquals("1", count(R.id.widget_textView_morning))
        assertEquals(1, bottom.getBadge(R.id.morningFragment)!!.number)
        assertFalse(bottom.getBadge(R.id.noonFragment)!!.isVisible)

        // The noon tab now has no medicines, so its intro view shows and its list is empty.
        app.tab(R.id.noonFragment)
        waitFor { app.findViewById<View>(R.id.textViewNoonIntro)?.visibility == View.VISIBLE }
        assertEquals(listOf<String>(), app.findViewById<RecyclerView>(R.id.RecyclerView_Noon_Info).names())
    }
}
