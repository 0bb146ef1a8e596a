/*
 * Stores the given week, year and month, with mMonth stored plus one.
 */
package starlight.jaehwa.three.ui.weekcalendar

fun WeekCalendarFragmentViewModel.setCalendarValues(mYear: Int, mMonth: Int, mWeek: Int) {
    _weekString.value = mWeek
    _monthString.value = mMonth + 1
    _yearString.value = mYear
}
