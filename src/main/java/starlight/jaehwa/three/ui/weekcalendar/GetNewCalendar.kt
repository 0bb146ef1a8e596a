/*
 * Builds the day cells for one month and publishes its year, month and starting week to the view
 * model. startWeeksLikeTheLanguage picks the first weekday from the language lists. getNewCalendar
 * then counts the weeks, pads blank cells, fills monthCalendar, sets the week bounds and returns
 * the month's first day in milliseconds.
 */
package starlight.jaehwa.three.ui.weekcalendar

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import starlight.jaehwa.three.utils.CalendarWeekInfo
import starlight.jaehwa.three.utils.languageCode
import starlight.jaehwa.three.utils.languageList
import starlight.jaehwa.three.utils.rtlLanguageList

/**
 * Weeks start on the language's first weekday, like the blank cells before the 1st, and week 1
 * holds the 1st.
 */
internal fun Calendar.startWeeksLikeTheLanguage() {
    // languageList is checked first, so a code in both lists gets Monday.
    firstDayOfWeek = if (languageList.contains(languageCode)) Calendar.MONDAY
        else if (rtlLanguageList.contains(languageCode)) Calendar.SATURDAY else Calendar.SUNDAY
    minimalDaysInFirstWeek = 1
}

suspend fun WeekCalendarFragmentViewModel.getNewCalendar(
    mYear: Int,
    mMonth: Int,
    isNext: Boolean
): Long {
    val currentLanguage = languageCode
    val calendar = Calendar.getInstance()
    calendar.startWeeksLikeTheLanguage()
    calendar.set(Calendar.YEAR, mYear)
    calendar.set(Calendar.MONTH, mMonth - 1)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // Reading the time makes Calendar recompute its fields after the set calls, so later gets see
    // the 1st at midnight.
    calendar.time.time
    val weekOfMonth = calendar.get(Calendar.WEEK_OF_MONTH)
    val maxWeekOfMonth = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
    // A month starting in week 0 shifts all week numbers by one
    val addOneWeek = weekOfMonth == 0
    // The view model's values are written on the main thread.
    withContext(Dispatchers.Main) {
        // Moving forward opens the month at its first week, and moving back opens it at its last
        // week.
        _weekString.value = if (isNext) {
            if (addOneWeek) weekOfMonth + 1 else weekOfMonth
        } else {
            if (addOneWeek) maxWeekOfMonth + 1 else maxWeekOfMonth
        }
        _monthString.value = mMonth
        _yearString.value = mYear
    }
    val firstDay = 1
    val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    maxWeek = if (calendar.get(Calendar.WEEK_OF_MONTH) == 0) {
        calendar.getActualMaximum(Calendar.WEEK_OF_MONTH) + 1
    } else {
        calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
    }
    // maxWeek and minWeek bound week stepping within this month.
    minWeek = 1
    calendar.time.time
    // Number of blank cells before the first day, depending on the language's first weekday
    val emptyStartDay =
        if (languageList.contains(currentLanguage)) {
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; with Monday first, a Sunday 1st needs
            // 6 blanks and a Wednesday 1st (4) needs 2.
            if (calendar.get(Calendar.DAY_OF_WEEK) == 1) 6
            else calendar.get(Calendar.DAY_OF_WEEK) - 2
        } else if (rtlLanguageList.contains(currentLanguage)) {
            // With Saturday first, a Saturday 1st needs no blanks and a Friday 1st (6) needs 6.
            if (calendar.get(Calendar.DAY_OF_WEEK) != 7) calendar.get(Calendar.DAY_OF_WEEK)
            else 0
        } else {
            // With Sunday first, a Sunday 1st needs 0 blanks and a Saturday 1st needs 6.
            if (calendar.get(Calendar.DAY_OF_WEEK) - 1 >= 0) calendar.get(Calendar.DAY_OF_WEEK) - 1
            else 0
        }
    val listCalendarWeekInfo = arrayListOf<CalendarWeekInfo>()
    for (i in 0 until emptyStartDay) {
        // Blank cells carry only week 1, so they belong to the first week.
        listCalendarWeekInfo.add(CalendarWeekInfo(weekOfMonth = 1))
    }
    for (i in firstDay..maxDay) {
        calendar.set(Calendar.DAY_OF_MONTH, i)
        calendar.time.time
        listCalendarWeekInfo.add(
            CalendarWeekInfo(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.DAY_OF_WEEK),
                if (addOneWeek) calendar.get(Calendar.WEEK_OF_MONTH) + 1
                else calendar.get(Calendar.WEEK_OF_MONTH),
                calendar.time.time
            )
        )
    }
    monthCalendar = listCalendarWeekInfo.toList()
    // Returns to the 1st at midnight, so the caller gets the month's start.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    return calendar.time.time
}
