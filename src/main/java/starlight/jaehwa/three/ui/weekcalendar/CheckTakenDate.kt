/*
 * Marks each day entry of a month list with flags: isToday when its date equals the current date,
 * and isMorning, isNoon, isEvening or isEtc when any timestamp in the matching list falls on that
 * day. Entries are changed in place and returned in their original order in a new list.
 */
package starlight.jaehwa.three.ui.weekcalendar

import java.util.Calendar
import java.util.Date

import starlight.jaehwa.three.utils.CalendarWeekInfo

fun checkTakenDate(
    listCalendarWeekInfo: List<CalendarWeekInfo>,
    morningDate: List<Long>,
    noonDate: List<Long>,
    eveningDate: List<Long>,
    etcDate: List<Long>
): List<CalendarWeekInfo> {
    // Read once, so every entry is compared against the same moment.
    val currentCalendar = Calendar.getInstance()
    val newMonthCalendar = arrayListOf<CalendarWeekInfo>()
    listCalendarWeekInfo.forEach {
        if (currentCalendar.get(Calendar.YEAR) == it.year) {
            // Calendar.MONTH counts from 0, so March reads 2, and the +1 matches the entry's
            // 1-based month 3.
            if (currentCalendar.get(Calendar.MONTH) + 1 == it.month) {
                if (currentCalendar.get(Calendar.DAY_OF_MONTH) == it.dayOfMonth) {
                    it.isToday = true
                }
            }
        }

        // One matching timestamp is enough; duplicates change nothing, and flags here are only set
        // to true, never cleared.
        morningDate.forEach { morning ->
            val calendar = Calendar.getInstance()
            // Timestamps are epoch milliseconds read in the device's default time zone, which
            // decides the day they fall on.
            calendar.time = Date(morning)
            if (calendar.get(Calendar.YEAR) == it.year) {
                if (calendar.get(Calendar.MONTH) + 1 == it.month) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) == it.dayOfMonth) {
                        it.isMorning = true
                    }
                }
            }
        }

        noonDate.forEach { noon ->
            val calendar = Calendar.getInstance()
            calendar.time = Date(noon)
            if (calendar.get(Calendar.YEAR) == it.year) {
                if (calendar.get(Calendar.MONTH) + 1 == it.month) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) == it.dayOfMonth) {
                        it.isNoon = true
                    }
                }
            }
        }
        eveningDate.forEach { evening ->
            val calendar = Calendar.getInstance()
            calendar.time = Date(evening)
            if (calendar.get(Calendar.YEAR) == it.year) {
                if (calendar.get(Calendar.MONTH) + 1 == it.month) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) == it.dayOfMonth) {
                        it.isEvening = true
                    }
                }
            }
        }

        etcDate.forEach { etc ->
            val calendar = Calendar.getInstance()
            calendar.time = Date(etc)
            if (calendar.get(Calendar.YEAR) == it.year) {
                if (calendar.get(Calendar.MONTH) + 1 == it.month) {
                    if (calendar.get(Calendar.DAY_OF_MONTH) == it.dayOfMonth) {
                        it.isEtc = true
                    }
                }
            }
        }

        // The same object is added, so the caller's entries carry the new flags too.
        newMonthCalendar.add(it)
    }
    return newMonthCalendar.toList()
}
