/*
 * Plain mutable holder for one calendar day: its date parts, epoch time, and morning, noon,
 * evening, other and today flags, all defaulting to zero or false.
 */
package starlight.jaehwa.three.utils

data class CalendarWeekInfo(
    var year: Int = 0,
    var month: Int = 0,
    var dayOfMonth: Int = 0,
    var dayOfWeek: Int = 0,
    var weekOfMonth: Int = 0,
    var time: Long = 0L,
    var isMorning: Boolean = false,
    var isNoon: Boolean = false,
    var isEvening: Boolean = false,
    var isEtc: Boolean = false,
    var isToday: Boolean = false
)
