/*
 * Holds one calendar day's state; the defaults give dayOfMonth 0, which the adapter draws as a
 * hidden card.
 */
package starlight.jaehwa.three.utils

data class CalendarInfo(
    var month: Int = 0,
    var dayOfMonth: Int = 0,
    var dayOfWeek : Int = 0,
    var isMorning: Boolean = false,
    var isNoon: Boolean = false,
    var isEvening: Boolean = false,
    var isEtc: Boolean = false,
    var isToday: Boolean = false
)
