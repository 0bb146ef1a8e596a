/*
 * Diffs CalendarWeekInfo lists for CalendarAdapterWithWeek: rows match by dayOfMonth, so all
 * zero-day entries count as one item, and equals decides rebinding.
 */
package starlight.jaehwa.three.utils

import androidx.recyclerview.widget.DiffUtil

class CalendarAdapterWithWeekDiffCallback : DiffUtil.ItemCallback<CalendarWeekInfo>() {
    override fun areItemsTheSame(oldItem: CalendarWeekInfo, newItem: CalendarWeekInfo): Boolean {
        return oldItem.dayOfMonth == newItem.dayOfMonth
    }

    override fun areContentsTheSame(oldItem: CalendarWeekInfo, newItem: CalendarWeekInfo): Boolean {
        return oldItem == newItem
    }
}
