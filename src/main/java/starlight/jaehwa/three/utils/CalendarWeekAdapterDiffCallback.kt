/*
 * Tells a list differ that two week-calendar items are the same row when their ids match.
 */
package starlight.jaehwa.three.utils

import androidx.recyclerview.widget.DiffUtil

class CalendarWeekAdapterDiffCallback : DiffUtil.ItemCallback<WeekCalendarDataItem>() {
    override fun areItemsTheSame(oldItem: WeekCalendarDataItem, newItem: WeekCalendarDataItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WeekCalendarDataItem, newItem: WeekCalendarDataItem): Boolean {
        // Unchanged means equal under WeekCalendarDataItem's equals.
        return oldItem == newItem
    }
}
