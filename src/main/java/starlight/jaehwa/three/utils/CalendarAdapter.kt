/*
 * Shows a list of CalendarInfo days as card rows in a RecyclerView. ListAdapter diffs each
 * submitted list with CalendarAdapterDiffCallback. It inflates rows through ViewHolder.from and
 * calls onBindViewHolder for each position. That method sets the card's visibility, its background
 * color and the four time-slot markers from the item's flags, and then passes the item to the data
 * binding. The activity is kept only as the context for resolving color resources.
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
import starlight.jaehwa.three.databinding.ListDateBinding

class CalendarAdapter(activity: FragmentActivity) :
    ListAdapter<CalendarInfo, CalendarAdapter.ViewHolder>(CalendarAdapterDiffCallback()) {

    private val mActivity = activity

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A dayOfMonth of 0, the CalendarInfo default, hides the card; INVISIBLE keeps its slot,
        // so empty positions still take up space.
        if (item.dayOfMonth == 0) {
            holder.cardView.visibility = View.INVISIBLE
        } else {
            holder.cardView.visibility = View.VISIBLE
        }

        // Both branches set a color because holders are reused; without the else, a recycled
        // former today cell would keep the today color.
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


        // Each marker is reset in both branches for the same recycling reason, and INVISIBLE keeps
        // the other markers from shifting when one is hidden.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder private constructor(val binding: ListDateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val background = binding.CalendarBackground
        val cardView = binding.DateCardView
        val textMorning = binding.textViewDateMorning
        val textNoon = binding.textViewDateNoon
        val textEvening = binding.textViewDateEvening
        val textEtc = binding.textViewDateEtc


        fun bind(item: CalendarInfo) {
            binding.calendarInfo = item
            // Applies the new variable now rather than on the next frame, so the row is drawn with
            // this item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): CalendarAdapter.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only to resolve layout params.
                val binding = ListDateBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

} //클래스 끝
