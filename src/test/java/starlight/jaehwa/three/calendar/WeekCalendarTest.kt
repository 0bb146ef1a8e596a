/*
 * Tests the week calendar reached from the menu. The adapter's rows alternate a name item and a
 * week item per medicine. shown turns them into a map from each name to its days, with times
 * zeroed so weeks compare by date and flags only. click waits for the view model's isDone before
 * clicking, then waits for the shown rows to match its weekCalendar. The tests cover listed
 * medicines, moving across month boundaries, jumping back by tapping the header, the locale's
 * first weekday and the empty state.
 */
package starlight.jaehwa.three.calendar

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.R
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.offMain
import starlight.jaehwa.three.shownFragment
import starlight.jaehwa.three.ui.morning.MorningFragment
import starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragment
import starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragmentViewModel
import starlight.jaehwa.three.utils.CalendarWeekAdapter
import starlight.jaehwa.three.utils.CalendarWeekInfo
import starlight.jaehwa.three.utils.WeekCalendarDataItem
import starlight.jaehwa.three.waitFor
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WeekCalendarTest {
    @After
    fun tearDown() {
        closeDatabase()
        // Locale.setDefault is JVM-wide, so one test's French locale is reset here.
        Locale.setDefault(Locale.US)
    }

    private lateinit var main: MainActivity

    private fun openWeekCalendar(): WeekCalendarFragmentViewModel {
        main = launchApp()
        waitFor { main.shownFragment is MorningFragment }
        shadowOf(main).clickMenuItem(R.id.Menu_WeekCalendar)
        waitFor { main.shownFragment is WeekCalendarFragment }
        // The provider is keyed on the shown fragment, giving the same view model instance the
        // fragment uses.
        return ViewModelProvider(main.shownFragment!!)[WeekCalendarFragmentViewModel::class.java]
    }

    private val rows get() = (main.findViewById<RecyclerView>(R.id.CalendarRecycler).adapter as CalendarWeekAdapter).currentList
    private val header
        get() = main.findViewById<TextView>(R.id.textView).text.toString() + " " +
            main.findViewById<TextView>(R.id.weekCalendar_TextView_Week).text

    /** Clicks [id] once the week is built, then waits for the new week to be shown; returns each medicine's days. */
    private fun click(viewModel: WeekCalendarFragmentViewModel, id: Int): Map<String, List<CalendarWeekInfo>> {
        // The click is made only on a finished week, so it acts on a fully built state.
        waitFor { viewModel.isDone.value == true }
        main.findViewById<View>(id).performClick()
        return shown(viewModel)
    }

    private fun shown(viewModel: WeekCalendarFragmentViewModel): Map<String, List<CalendarWeekInfo>> {
        // Both conditions are needed: isDone alone could pass before the adapter shows the view
        // model's new weeks.
        waitFor { viewModel.isDone.value == true && rows.filterIsInstance<WeekCalendarDataItem.WeekItem>().map { it.week } == viewModel.weekCalendar.value }
        // For example, [Name A, Week A, Name B, Week B] becomes {A: week, B: week}. The casts fail
        // if the alternation breaks.
        return rows.chunked(2).associate {
            (it[0] as WeekCalendarDataItem.NameItem).string to (it[1] as WeekCalendarDataItem.WeekItem).week.map { d -> d.copy(time = 0) }
        }
    }

    @Test
    fun weekCalendarShowsEveryMedicinesTakenSlotsAndMovesAcrossMonths() {
        val dao = MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao
        offMain {
            dao.insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1))
            dao.insertMedicineInfo(MedicineInfo(medicineName = "B", medicineNoon = 1))
            // C is marked saved, and the assertion below expects only A and B to be listed.
            dao.insertMedicineInfo(MedicineInfo(medicineName = "C", medicineNoon = 1, medicineIsSave = 1))
            dao.insertMedicineTimeInfo(MedicineTimeInfo(medicineInfoId = 1, medicinetimeMorning = System.currentTimeMillis()))
        }
        val viewModel = openWeekCalendar()
        val now = Calendar.getInstance()
        val month = now[Calendar.MONTH] + 1
        val thisWeek = shown(viewModel)
        assertEquals(setOf("A", "B"), thisWeek.keys)
        assertEquals("Month $month Week ${now[Calendar.WEEK_OF_MONTH]}", header)
        assertEquals(7, thisWeek.getValue("A").size)
        val today = thisWeek.getValue("A").single { it.dayOfMonth == now[Calendar.DAY_OF_MONTH] }
        assertTrue(today.isToday && today.isMorning && !today.isNoon)
        assertEquals(listOf(today), thisWeek.getValue("A").filter { it.isToday || it.isMorning })
        assertTrue(thisWeek.getValue("B").none { it.isMorning || it.isNoon })

        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        var days = click(viewModel, R.id.imageView_calendar_next)
        // Keeps moving forward until a row ends in the next month. That row must then be week 1 of
        // that month and start at day 1.
        while (days.getValue("A").last().month == month) days = click(viewModel, R.id.imageView_calendar_next)
        assertEquals("Month ${next[Calendar.MONTH] + 1} Week 1", header)
        assertEquals(next[Calendar.MONTH] + 1, days.getValue("A").last().month)
        assertEquals(1, days.getValue("A").first { it.dayOfMonth > 0 }.dayOfMonth)

        // Tapping the header returns to the current week, which must equal the first one shown.
        assertEquals(thisWeek, click(viewModel, R.id.textView_MonthAndWeek))
        val before = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        while (days.getValue("A").last().month != before[Calendar.MONTH] + 1) days = click(viewModel, R.id.imageView_calendar_before)
        assertEquals(before.getActualMaximum(Calendar.DAY_OF_MONTH), days.getValue("A").last().dayOfMonth)
        // The last row of the previous month must end on its last day and be its last week of
        // month.
        assertEquals("Month ${before[Calendar.MONTH] + 1} Week ${before.getActualMaximum(Calendar.WEEK_OF_MONTH)}", header)
    }

    /** French weeks start on Monday in France, while the app's weekday columns for French start on Sunday. */
    @Test
    fun weekRowsStartOnTheLanguagesFirstWeekdayWhateverTheRegion() {
        Locale.setDefault(Locale.FRANCE)
        offMain {
            MedicineDatabase.getInstance(RuntimeEnvironment.getApplication()).medicineDatabaseDao
                .insertMedicineInfo(MedicineInfo(medicineName = "A", medicineMorning = 1))
        }
        val viewModel = openWeekCalendar()
        val days = shown(viewModel).getValue("A").filter { it.dayOfMonth > 0 }
        // The row's real days have consecutive weekday numbers with no wrap, so the row starts on
        // Sunday even for a French region.
        assertEquals((days.first().dayOfWeek..days.last().dayOfWeek).toList(), days.map { it.dayOfWeek })
        var week = click(viewModel, R.id.imageView_calendar_next)
        // Moves forward until a row begins with a blank cell. That row must still have 7 cells and
        // end on Saturday.
        while (week.getValue("A").first().dayOfMonth > 0) week = click(viewModel, R.id.imageView_calendar_next)
        assertEquals(7, week.getValue("A").size)
        assertEquals(Calendar.SATURDAY, week.getValue("A").last().dayOfWeek)
    }

    @Test
    fun withNoMedicinesTheEmptyMessageShows() {
        openWeekCalendar()
        waitFor { main.findViewById<View>(R.id.textView_WeekCalendar_EmptyMedicine).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imageView_WeekCalendar_AppImage).visibility)
        assertTrue(rows.isEmpty())
    }
}
