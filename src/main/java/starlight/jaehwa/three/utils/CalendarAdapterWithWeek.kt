/*
 * Binds CalendarWeekInfo days to card rows inflated from ListDateWithWeekBinding, with the same
 * flow as CalendarAdapter but a different item type and layout. ListAdapter diffs submitted lists
 * with CalendarAdapterWithWeekDiffCallback and creates holders through WeekWithViewHolder.from. It
 * then calls onBindViewHolder, which sets the card's visibility and background and the four marker
 * views from the item's flags, then hands the item to the layout's calendarWeekInfo variable. The
 * activity supplies the context for color lookups.
 */
package starlight.jaehwa.three.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import starlight.jaehwa.three.R
import starlight.jaehwa.three.databinding.ListDateWithWeekBinding

class CalendarAdapterWithWeek(activity: FragmentActivity) :
    ListAdapter<CalendarWeekInfo, CalendarAdapterWithWeek.WeekWithViewHolder>(
        CalendarAdapterWithWeekDiffCallback()
    ) {

    private val mActivity = activity

    override fun onBindViewHolder(holder: WeekWithViewHolder, position: Int) {
        val item = getItem(position)
        // Zero means there is no day at this position: the card is hidden but keeps its space, so
        // the cells after it stay in place.
        if (item.dayOfMonth == 0) {
            holder.cardView.visibility = View.INVISIBLE
        } else {
            holder.cardView.visibility = View.VISIBLE
        }

        // colorToday marks the current day; every other card is set back to colorBottomNav, which
        // a reused holder needs.
        if (item.isToday) {
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.colorToday
                )
            )
        } else {
            holder.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.colorBottomNav
                )
            )
        }

        // The four flags map one to one onto four marker views, each set in both branches so no
        // recycled marker state survives.
        if (item.isMorning) {
            holder.textMorning.visibility = View.VISIBLE
        } else {
            holder.textMorning.visibility = View.INVISIBLE
        }

        if (item.isNoon) {
            holder.textNoon.visibility = View.VISIBLE
        } else {
            holder.textNoon.visibility = View.INVISIBLE
        }

        if (item.isEvening) {
            holder.textEvening.visibility = View.VISIBLE
        } else {
            holder.textEvening.visibility = View.INVISIBLE
        }

        if (item.isEtc) {
            holder.textEtc.visibility = View.VISIBLE
        } else {
            holder.textEtc.visibility = View.INVISIBLE
        }

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekWithViewHolder {
        return WeekWithViewHolder.from(parent)


    }

    /**
     * The private constructor leaves from as the only way to build a holder.
     */
    class WeekWithViewHolder private constructor(val binding: ListDateWithWeekBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val background = binding.CalendarBackground
        val cardView = binding.DateCardView
        val textMorning = binding.textViewDateMorning
        val textNoon = binding.textViewDateNoon
        val textEvening = binding.textViewDateEvening
        val textEtc = binding.textViewDateEtc
        /**
         * Sets the binding variable and flushes it at once, after onBindViewHolder has set the
         * visibilities by hand.
         */
        fun bind(item: CalendarWeekInfo) {
            binding.calendarWeekInfo = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): WeekWithViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated against the parent for layout params but not attached, since
                // RecyclerView adds the view when it places the holder.
                val binding = ListDateWithWeekBinding.inflate(layoutInflater, parent, false)
                return WeekWithViewHolder(binding)
            }
        }
    }
} //클래스 끝
