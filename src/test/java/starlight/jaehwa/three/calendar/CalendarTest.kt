/*
 * UI tests of the monthly calendar. openCalendar seeds one morning medicine with two intake
 * records, launches the app, long-presses the first morning card and picks the second dialog item
 * to reach CalendarFragment. waitForMonth checks the header and the grid of blank and numbered
 * cells for a month whose first column is a given weekday. The tests move between months by arrow,
 * fling and year/month picker, check the sounds played, and check the first weekday column for
 * German and Arabic.
 */
package starlight.jaehwa.three.calendar

import android.content.DialogInterface
import android.media.SoundPool
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.databinding.FragmentWeekCalendarBinding
import starlight.jaehwa.three.databinding.FragmentWeekCalendarBindingArImpl
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.ui.mycalendar.CalendarFragment
import starlight.jaehwa.three.utils.CalendarAdapter
import starlight.jaehwa.three.utils.CalendarInfo
import starlight.jaehwa.three.waitFor
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @After
    fun tearDown() = closeDatabase()

    /**
     * Set by openCalendar, which every test calls before using it.
     */
    private lateinit var main: MainActivity

    /** A morning medicine taken now, and in the evening of 10 March 2025; its card's long-press "calendar". */
    private fun openCalendar() {
        // Both MedicineTimeInfo rows use medicineInfoId 1, which relies on the single medicine
        // inserted here receiving id 1.
        val dao = MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao
        // Calendar months are 0-based. Seconds and milliseconds keep their current values; only
        // the date, 20 for the hour and 0 for the minute are set.
        val march10 = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 10, 20, 0) }.timeInMillis
        offMain {
            dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1))
            dao.insertMedicineTimeInfo(MedicineTimeInfo(medicineInfoId = 1, medicinetimeMorning = System.currentTimeMillis()))
            dao.insertMedicineTimeInfo(MedicineTimeInfo(medicineInfoId = 1, medicinetimeEvening = march10))
        }
        main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        val list = main.findViewById<RecyclerView>(R.id.RecyclerView_Morning_Info)
        waitFor { list.childCount > 0 }
        list.getChildAt(0).performLongClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { main.shownFragment is CalendarFragment }
    }

    private val header get() = main.findViewById<TextView>(R.id.textView_YearAndMonth).text.toString()
    private val days: List<CalendarInfo>
        get() = (main.findViewById<RecyclerView>(R.id.CalendarRecycler).adapter as CalendarAdapter).currentList

    /** Waits for the grid of [year]-[month] (1-based) and checks that it starts on the weekday [firstColumn]. */
    private fun waitForMonth(year: Int, month: Int, firstColumn: Int): List<CalendarInfo> {
        val first = Calendar.getInstance().apply { set(year, month - 1, 1) }
        // Both the header and the month of the first real day must match, so neither a stale
        // header nor a stale list passes.
        waitFor { header == "%04d-%02d".format(year, month) && days.firstOrNull { it.dayOfMonth > 0 }?.month == month }
        // Counts the leading blank cells. If the 1st is a Wednesday (DAY_OF_WEEK 4), a
        // Sunday-first grid has (4 − 1 + 7) % 7 = 3 blanks, Monday-first has 2, and Saturday-first
        // has (4 − 7 + 7) % 7 = 4.
        val blanks = (first[Calendar.DAY_OF_WEEK] - firstColumn + 7) % 7
        assertTrue(days.take(blanks).all { it.dayOfMonth == 0 })
        // After the blanks, the cells must be exactly days 1 to the month's last day in order,
        // with no trailing cells.
        assertEquals((1..first.getActualMaximum(Calendar.DAY_OF_MONTH)).toList(), days.drop(blanks).map { it.dayOfMonth })
        return days.drop(blanks)
    }

    /**
     * Sends down, move and up events sharing one down time, 20 ms apart, at y = 300. For 100→400,
     * x runs 100, 250, 400.
     */
    private fun fling(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, fromX + (toX - fromX) * i / 2, 300f, 0))
        }
    }

    @Test
    fun monthlyCalendarMarksTakenDaysAndMovesByArrowFlingAndPicker() {
        openCalendar()
        val now = Calendar.getInstance()
        val thisMonth = waitForMonth(now[Calendar.YEAR], now[Calendar.MONTH] + 1, Calendar.SUNDAY)
        // thisMonth has its blanks dropped, so day d sits at index d − 1.
        val today = thisMonth[now[Calendar.DAY_OF_MONTH] - 1]
        assertTrue(today.isToday && today.isMorning && !today.isEvening)
        // Only today carries either mark in the current month.
        assertEquals(1, thisMonth.count { it.isToday || it.isMorning })
        val grid = main.findViewById<RecyclerView>(R.id.CalendarRecycler)
        val cell = grid.findViewHolderForAdapterPosition(days.indexOf(today))!!.itemView as CardView
        assertEquals(ContextCompat.getColor(main, R.color.colorToday), cell.cardBackgroundColor.defaultColor)
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.textView_Date_Morning).visibility)
        assertEquals(View.INVISIBLE, cell.findViewById<View>(R.id.textView_Date_Evening).visibility)

        main.findViewById<View>(R.id.imageView_calendar_next).performClick()
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        assertTrue(waitForMonth(next[Calendar.YEAR], next[Calendar.MONTH] + 1, Calendar.SUNDAY).none { it.isToday })
        // A left-to-right fling goes back one month, returning to the current month.
        fling(grid, 100f, 400f)
        waitForMonth(now[Calendar.YEAR], now[Calendar.MONTH] + 1, Calendar.SUNDAY)
        // soundPool is a declared field of CalendarFragment, read by reflection to inspect its
        // playbacks.
        val sounds = shadowOf(CalendarFragment::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(main.shownFragment) as SoundPool)
        // The next arrow played next_calendar once at volume 0.5, and the fling played
        // before_calendar once at volume 1.
        assertEquals(listOf(0.5f), sounds.getResourcePlaybacks(R.raw.next_calendar).map { it.leftVolume })
        assertEquals(listOf(1f), sounds.getResourcePlaybacks(R.raw.before_calendar).map { it.leftVolume })

        main.findViewById<View>(R.id.textView_YearAndMonth).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.dialog_year_month_year)!!.value = 2025
        // The month picker value is 1-based here: 3 means March.
        dialog.findViewById<NumberPicker>(R.id.dialog_year_month_month)!!.value = 3
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val march = waitForMonth(2025, 3, Calendar.SUNDAY)
        // Only 10 March carries the evening mark, from the record seeded in openCalendar.
        assertEquals(listOf(10), march.filter { it.isEvening }.map { it.dayOfMonth })

        main.findViewById<View>(R.id.imageView_calendar_Close).performClick()
        waitFor { main.shownFragment is MorningFragment }
    }

    /** The grid of this month and the weekday header both start on [weekday]. */
    private fun assertFirstColumn(weekday: Int, name: Int) {
        openCalendar()
        val now = Calendar.getInstance()
        waitForMonth(now[Calendar.YEAR], now[Calendar.MONTH] + 1, weekday)
        // The weekday header row is the third child of the layout that holds the grid.
        val weekdays = (main.findViewById<View>(R.id.CalendarRecycler).parent as LinearLayout).getChildAt(2) as LinearLayout
        assertEquals(main.getString(name), (weekdays.getChildAt(0) as TextView).text)
    }

    @Test
    @Config(qualifiers = "de")
    fun mondayFirstLanguagesStartTheGridAndHeaderOnMonday() = assertFirstColumn(Calendar.MONDAY, R.string.Monday)

    @Test
    @Config(qualifiers = "ar")
    fun arabicStartsTheGridAndHeaderOnSaturday() {
        assertFirstColumn(Calendar.SATURDAY, R.string.Saturday)
        // Under the ar qualifier, the binding must inflate its Ar layout variant.
        assertTrue(FragmentWeekCalendarBinding.inflate(main.layoutInflater) is FragmentWeekCalendarBindingArImpl)
    }
}
