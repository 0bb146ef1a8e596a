/*
 * Sealed row type for a week calendar list; a week row's id is hashed from its days and a name
 * row's id from its text.
 */
package starlight.jaehwa.three.utils

sealed class WeekCalendarDataItem {
    abstract val id: Int

    data class WeekItem(val week: List<CalendarWeekInfo>) : WeekCalendarDataItem() {
        override val id: Int get() = week.hashCode()
    }

    data class NameItem(val string: String) : WeekCalendarDataItem() {
        override val id = string.hashCode()
    }
}
