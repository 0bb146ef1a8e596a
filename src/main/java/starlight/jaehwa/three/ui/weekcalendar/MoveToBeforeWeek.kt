/*
 * Steps back one week. At the first week it moves to the previous month, wrapping January to
 * December of the prior year, rebuilds that month from its last week and resets sampleCalendar to
 * its first day.
 */
package starlight.jaehwa.three.ui.weekcalendar

import java.util.Calendar

suspend fun WeekCalendarFragmentViewModel.moveToBeforeWeek(sampleCalendar: Calendar) {
    if (weekString.value!! > minWeek) _weekString.value = weekString.value?.minus(1)
    else {
        if (monthString.value!! == 1) {
            _yearString.value = yearString.value?.minus(1)
            _monthString.value = 12
        } else {
            _monthString.value = monthString.value?.minus(1)
        }

        sampleCalendar.timeInMillis = getNewCalendar(yearString.value!!, monthString.value!!,false)
    }
}
