/*
 * Shows a list that alternates title rows and week rows, built from two lists that arrive
 * separately. setNameOneList and setWeekOneList each store their list in a coroutine on
 * adapterScope. Once the other list is also non-empty, they call mixSubmitList, which wraps both
 * lists into WeekCalendarDataItem rows, interleaves them, empties both stored lists and submits
 * the result. getItemViewType maps each row's subtype to a view type, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts the item back to that subtype. Each week row
 * hosts its own CalendarAdapterWithWeek for the days inside it.
 */
package starlight.jaehwa.three.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.databinding.ListMedicineTitleBinding
import starlight.jaehwa.three.databinding.ListWeekCalendarRecyclerBinding

/**
 * View type codes returned by getItemViewType and matched in onCreateViewHolder, so the two values
 * must stay distinct.
 */
private const val ITEM_VIEW_TYPE_NAME = 0
private const val ITEM_VIEW_TYPE_WEEK = 1

class CalendarWeekAdapter(private val mActivity: FragmentActivity) :
    ListAdapter<WeekCalendarDataItem, RecyclerView.ViewHolder>(
        CalendarWeekAdapterDiffCallback()
    ) {

        //Adapter Job
        private var adapterJob = Job()
        // The observers call the setters on the main thread, and this runs them there at once, so
        // a setter and a mix never run together and each sees the lists the other stored.
        private val adapterScope = CoroutineScope(Dispatchers.Main.immediate + adapterJob)

        /**
         * Cancelling adapterJob cancels every coroutine launched on adapterScope, and any later
         * setter call launches into a cancelled scope whose body never runs.
         */
        fun clearJob() {
            adapterJob.cancel()
        }

        //각 필드별 데이터 작업
        var listName = listOf<String>()

        fun setNameOneList(list: List<String>) {
            adapterScope.launch {
                try {
                    listName = list
                    // If the weeks came first this call merges at once; otherwise the titles stay
                    // stored until setWeekOneList supplies weeks.
                    if (listWeek.isNotEmpty()) mixSubmitList(list, listWeek)
                }
                catch(e:Exception) {
                    Log.e("Week setName Error", e.toString())
                }
            }
        }

        /**
         * Week rows wait here until titles arrive, and are reset to empty after each merge.
         */
        var listWeek : List<List<CalendarWeekInfo>> = ArrayList()

        fun setWeekOneList(list: List<List<CalendarWeekInfo>>) {
            adapterScope.launch {
                try {
                    listWeek = list
                    // Merges with the titles stored by an earlier setNameOneList call.
                    if (listName.isNotEmpty()) mixSubmitList(listName, list)
                }
                catch(e:Exception) {
                    Log.e("Week setWeek Error", e.toString())
                }
            }
        }

        //데이터 합쳐서 제출하기
        @SuppressLint("NotifyDataSetChanged")
        private fun mixSubmitList(name: List<String>, week : List<List<CalendarWeekInfo>>) {
            adapterScope.launch {
                try {
                    //이전작업 끝낸후 데이터 초기화
                    val nameList = if(name.isEmpty()) null else name.map { WeekCalendarDataItem.NameItem(it) }
                    val weekList = if(name.isEmpty()) null else week.map {WeekCalendarDataItem.WeekItem(it)}
                    // Both stored lists are cleared before building, so the next merge waits for
                    // two fresh calls.
                    listName = ArrayList()
                    listWeek = ArrayList()
                    val list:MutableList<WeekCalendarDataItem> = mutableListOf()
                    //이름과 주간 항목을 번갈아 배치 (개수가 같을 때만)
                    if (nameList!!.indices == weekList!!.indices) {
                        for (i in nameList.indices) {
                            list.add(nameList[i])
                            list.add(weekList[i])
                        }
                    }
                    //작업 완료시 main에서 데이터 제출
                    withContext(Dispatchers.Main) {
                        // submitList diffs the new rows against the current ones with
                        // CalendarWeekAdapterDiffCallback before updating the view.
                        submitList(list)
                    }
                }
                catch(e:Exception) {
                    Log.e("Week mix Error", e.toString())
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // viewType comes from getItemViewType for the same position, so only the two codes
            // above reach this point.
            return when (viewType) {
                ITEM_VIEW_TYPE_NAME -> NameViewHolder.from(parent)
                ITEM_VIEW_TYPE_WEEK -> WeekViewHolder.from(parent, mActivity)
                else -> throw ClassCastException("Unknown viewType ${viewType}")
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            when (holder) {
                is NameViewHolder -> {
                    // This cast holds because the holder type was chosen from this same item's
                    // subtype.
                    val nameItem = getItem(position) as WeekCalendarDataItem.NameItem
                    holder.bind(nameItem.string)
                }
                is WeekViewHolder -> {
                    val weekItem = getItem(position) as WeekCalendarDataItem.WeekItem
                    holder.bind(weekItem.week)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is WeekCalendarDataItem.NameItem -> ITEM_VIEW_TYPE_NAME
                is WeekCalendarDataItem.WeekItem -> ITEM_VIEW_TYPE_WEEK
            }
        }

        class NameViewHolder private constructor(val binding: ListMedicineTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: String) {
                binding.textViewMedicineTitle.text = item
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): NameViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding =
                        ListMedicineTitleBinding.inflate(inflater, parent, false)
                    return NameViewHolder(binding)
                }
            }
        }

        class WeekViewHolder private constructor(
            private val binding: ListWeekCalendarRecyclerBinding,
            weekActivity:FragmentActivity
        ) :
            RecyclerView.ViewHolder(binding.root) {

                /**
                 * Each holder creates one inner adapter and reuses it every time the holder is
                 * recycled and rebound.
                 */
                private val adapter = CalendarAdapterWithWeek(weekActivity)

            fun bind(item: List<CalendarWeekInfo>) {
                // The inner list gets the new week before the adapter is attached to the nested
                // RecyclerView.
                adapter.submitList(item)
                binding.listWeenCalendar.adapter = adapter
                binding.executePendingBindings()
                //잠시 후 내부 어댑터 갱신
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.notifyDataSetChanged()
                }, 69)
            }

            companion object {
                /**
                 * The activity is passed through so the inner adapter can be built with it.
                 */
                fun from(parent: ViewGroup, weekActivity: FragmentActivity): WeekViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding =
                        ListWeekCalendarRecyclerBinding.inflate(inflater, parent, false)
                    return WeekViewHolder(binding, weekActivity)
                }
            }
        }
    }
