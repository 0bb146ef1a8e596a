/*
 * Shows a month calendar for the info id passed in the fragment arguments, with the day list
 * coming from the view model's calendarList into a RecyclerView. The user changes month with the
 * arrow buttons, with a horizontal fling on the list, or with a year/month picker dialog, and each
 * action also plays a short SoundPool sound. The sound pool is built in onCreateView or onResume
 * only while isSoundPool is false and is released in onStop. The flag keeps these steps in order,
 * so each start after a stop gets a fresh, loaded pool.
 */
package starlight.jaehwa.three.ui.mycalendar

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialContainerTransform
import java.util.Calendar
import kotlin.math.abs
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.DialogYearMonthBinding
import starlight.jaehwa.three.databinding.FragmentCalendarBinding
import starlight.jaehwa.three.utils.CalendarAdapter
import starlight.jaehwa.three.utils.convertLongToYearAndMonthString

class CalendarFragment : Fragment() {

    private lateinit var binding: FragmentCalendarBinding
    private lateinit var viewModel: CalendarFragmentViewModel
    private lateinit var args: CalendarFragmentArgs
    private lateinit var gesture: GestureDetector
    /**
     * True only while soundPool holds a pool built here and not yet released; onStop sets it back
     * to false so that onResume builds a new one.
     */
    private var isSoundPool = false

    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sound ids returned by SoundPool.load, which the play calls below need; they stay 0 until the
     * first pool is built.
     */
    private var nextCalendarSound = 0
    private var beforeCalendarSound = 0
    private var dateSound = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entry transition is drawn inside the nav host container with a transparent scrim and
        // the app bar colour on every container, and its length comes from the
        // motion_duration_long integer resource.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.my_nav_host_fragment
            duration =
                resources.getInteger(R.integer.motion_duration_long).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(
                ContextCompat.getColor(
                    requireActivity(), R.color.colorAppBar
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_calendar, container, false
        )

        // Turns raw touches on the calendar list into fling callbacks; it gets its events from the
        // touch listener set at the end of this method.
        gesture = GestureDetector(requireActivity(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                    try {
                        // The `!!` throws when either event is null, and the catch below swallows
                        // that, so such a fling just does nothing.
                        val diffY = e2!!.y - e1!!.y
                        val diffX = e2.x - e1.x

                        // A fling counts only when it is mainly horizontal and both its distance
                        // and speed pass 100. For example, dx -150, dy 40 and vx -800 call
                        // onFlingRightToLeft and go to the next month, while dx 80 is ignored.
                        if (abs(diffX) > abs(diffY) &&
                                abs(diffX) > FLING_THRESHOLD &&
                                abs(velocityX) > FLING_VELOCITY_THRESHOLD
                        ) {
                            if (diffX > 0) {
                                onFlingLeftToRight()
                            } else {
                                onFlingRightToLeft()
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // Returning false tells the detector the fling was not consumed, whatever
                    // branch ran.
                    return false
                }
            })

        // The view model factory needs infoId from these arguments, so they must be read before
        // the view model is created.
        args = CalendarFragmentArgs.fromBundle(requireArguments())

        val application = requireActivity().application
        val dataSource =
            MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory =
            CalendarFragmentViewModelFactory(dataSource, application, args.infoId)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            CalendarFragmentViewModel::class.java
        )

        // The adapter gets new lists only through the calendarList observer below, which skips
        // null values.
        val adapter = CalendarAdapter(requireActivity())
        binding.CalendarRecycler.adapter = adapter

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Builds the pool on first creation; at most three sounds can play at once.
        if (!isSoundPool) {
            audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            soundPool =
                SoundPool.Builder().setMaxStreams(3).setAudioAttributes(audioAttributes).build()
            nextCalendarSound = soundPool.load(requireActivity(), R.raw.next_calendar, 1)
            beforeCalendarSound = soundPool.load(requireActivity(), R.raw.before_calendar, 1)
            dateSound = soundPool.load(requireActivity(), R.raw.date_click, 1)
            isSoundPool = true
        }

        viewModel.calendarList.observe(
            viewLifecycleOwner,
            {
                it?.let {
                    adapter.submitList(it)
                }
            }
        )

        binding.imageViewCalendarNext.setOnClickListener {
            // Button sounds play at half volume with priority 0, no loop and normal rate; the
            // fling handlers use full volume.
            soundPool.play(nextCalendarSound, 0.5F, 0.5F, 0, 0, 1F)
            viewModel.nextCalendar()
        }

        binding.imageViewCalendarBefore.setOnClickListener {
            soundPool.play(beforeCalendarSound, 0.5F, 0.5F, 0, 0, 1F)
            viewModel.beforeCalendar()
        }

        binding.imageViewCalendarClose.setOnClickListener {
            // Closing behaves the same as pressing back.
            requireActivity().onBackPressed()
        }

        binding.textViewYearAndMonth.setOnClickListener {
            soundPool.play(dateSound, 0.5F, 0.5F, 0, 0, 1F)
            // container only supplies layout parameters for the dialog view, because the inflate
            // call does not attach it.
            callYearAndMonthDialog(container)
        }

        // The listener returns the detector's result, and performClick is called for
        // accessibility.
        binding.CalendarRecycler.setOnTouchListener { view, motionEvent ->
            view.performClick()
            gesture.onTouchEvent(motionEvent)
        }
        return binding.root
    }

    /**
     * year and month are shared by the observers and the picker listeners below. month is
     * zero-based like Calendar.MONTH, while the month picker shows it one-based.
     */
    private fun callYearAndMonthDialog(view: ViewGroup?) {
        val inflater = requireActivity().layoutInflater
        val binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_year_month, view, false
        ) as DialogYearMonthBinding

        var year = 0
        var month = 0

        // yearの設定

        val pickerYear = binding.dialogYearMonthYear
        pickerYear.run {
            // The year picker allows 1970 through 99999.
            maxValue = 99999
            minValue = 1970
        }

        // yearAndMonth is split on "-" into a year and a one-based month, so "2021-03" gives year
        // 2021 and month 2, which is March in Calendar terms. Empty strings are skipped.
        viewModel.yearAndMonth.observe(
            viewLifecycleOwner, {
                if (it.isNotEmpty()) {
                    year = it.split("-")[0].toInt()
                    month = it.split("-")[1].toInt() - 1
                    pickerYear.value = year
                    // The day is set to the 1st, so a 31st does not roll into the next month; the
                    // other fields keep the current time's values.
                    viewModel.setSettingTimeMill(
                        Calendar.getInstance().apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                        }.timeInMillis
                    )
                }
            }
        )

        // Without wrapping, scrolling past either limit stops there instead of jumping to the
        // other end.
        pickerYear.wrapSelectorWheel = false

        // Changing the year keeps the month chosen so far and updates the preview time.
        pickerYear.setOnValueChangedListener { _, _, value ->
            val calendar = Calendar.getInstance()
            year = value
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            viewModel.setSettingTimeMill(calendar.timeInMillis)
        }

        // Each new settingTimeMill value is turned into the year-and-month text shown in the
        // dialog.
        viewModel.settingTimeMill.observe(
            viewLifecycleOwner, {
                binding.textViewNumberPickDescription.text =
                    convertLongToYearAndMonthString(it)
            }
        )

        // monthの設定

        val pickerMonth = binding.dialogYearMonthMonth
        pickerMonth.run {
            maxValue = 12
            minValue = 1
        }

        // Same parsing as for the year picker, but here the zero-based month is turned back into
        // the picker's one-based value.
        viewModel.yearAndMonth.observe(
            viewLifecycleOwner, {
                if (it.isNotEmpty()) {
                    year = it.split("-")[0].toInt()
                    month = it.split("-")[1].toInt() - 1
                    pickerMonth.value = month + 1
                    viewModel.setSettingTimeMill(
                        Calendar.getInstance().apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                            set(Calendar.YEAR, year)
                            set(Calendar.MONTH, month)
                        }.timeInMillis
                    )
                }
            }
        )

        pickerMonth.wrapSelectorWheel = false

        pickerMonth.setOnValueChangedListener { _, _, value ->
            val calendar = Calendar.getInstance()
            // The picker value 1 to 12 becomes Calendar's 0 to 11, so 12 gives 11, which is
            // December.
            month = value - 1
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            viewModel.setSettingTimeMill(calendar.timeInMillis)
        }

        // This observer writes the same description text as the earlier one.
        viewModel.settingTimeMill.observe(
            viewLifecycleOwner, {
                binding.textViewNumberPickDescription.text =
                    convertLongToYearAndMonthString(it)
            }
        )

        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setView(binding.root)
        // OK passes the year and the one-based month straight from the pickers to travelCalendar.
        // Cancel only closes the dialog.
        alertBuilder.setPositiveButton("OK") { _, _ ->
            viewModel.travelCalendar(pickerYear.value, pickerMonth.value)
        }
        alertBuilder.setNegativeButton("CANCEL") { _, _ ->
        }
        alertBuilder.create().show()
    }

    override fun onResume() {
        // After onStop has released the pool, this builds and loads a new one. After onCreateView
        // the flag is already true, so nothing is built twice.
        if (!isSoundPool) {
            audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
            soundPool =
                SoundPool.Builder().setMaxStreams(3).setAudioAttributes(audioAttributes).build()
            nextCalendarSound = soundPool.load(requireActivity(), R.raw.next_calendar, 1)
            beforeCalendarSound = soundPool.load(requireActivity(), R.raw.before_calendar, 1)
            dateSound = soundPool.load(requireActivity(), R.raw.date_click, 1)
            isSoundPool = true
        }
        super.onResume()
    }

    /**
     * A left-to-right swipe goes back one month, matching the "before" arrow.
     */
    fun onFlingLeftToRight() {
        soundPool.play(beforeCalendarSound, 1F, 1F, 0, 0, 1F)
        viewModel.beforeCalendar()
    }

    /**
     * A right-to-left swipe goes forward one month.
     */
    fun onFlingRightToLeft() {
        soundPool.play(nextCalendarSound, 1F, 1F, 0, 0, 1F)
        viewModel.nextCalendar()
    }

    override fun onStop() {
        // The released pool can no longer play sounds, so clearing the flag makes the next
        // onResume build and load a new one before any click plays.
        soundPool.release()
        isSoundPool = false
        super.onStop()
    }

    companion object {
        /**
         * Minimum horizontal fling distance in pixels and minimum speed in pixels per second,
         * compared with the absolute values in onFling.
         */
        private const val FLING_THRESHOLD = 100
        private const val FLING_VELOCITY_THRESHOLD = 100
    }
}
