/*
 * Moves the week calendar forward one week: it bumps the week number until maxWeek, then rolls
 * into the next month, or into January of the next year, and resets sampleCalendar to the new
 * month.
 */
package starlight.jaehwa.three.ui.weekcalendar

import java.util.Calendar

suspend fun WeekCalendarFragmentViewModel.nextWeekCalendar(sampleCalendar: Calendar) {
    if (weekString.value!! < maxWeek) {
        _weekString.value = weekString.value?.plus(1)
    } else {
        // maxWeek cover
        if (monthString.value!! != 12) {
            _monthString.value = monthString.value?.plus(1)
        } else {
            _yearString.value = yearString.value?.plus(1)
            _monthString.value = 1
        }
        sampleCalendar.timeInMillis = getNewCalendar(yearString.value!!, monthString.value!!, true)
    }
}
