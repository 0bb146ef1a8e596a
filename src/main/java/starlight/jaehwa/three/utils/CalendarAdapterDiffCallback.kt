/*
 * Tells ListAdapter how to diff CalendarInfo lists: rows match by dayOfMonth alone, and a matched
 * row is rebound when any constructor property differs.
 */
package starlight.jaehwa.three.utils

import androidx.recyclerview.widget.DiffUtil

class CalendarAdapterDiffCallback : DiffUtil.ItemCallback<CalendarInfo>() {
    override fun areItemsTheSame(oldItem: CalendarInfo, newItem: CalendarInfo): Boolean {
        return oldItem.dayOfMonth == newItem.dayOfMonth
    }

    override fun areContentsTheSame(oldItem: CalendarInfo, newItem: CalendarInfo): Boolean {
        return oldItem == newItem
    }
}
