/*
 * Runs a settings screen that binds a SettingsFragmentViewModel, built over the MedicineDatabase
 * DAO, to the layout and turns taps into view-model calls. Four slots (morning, noon, evening and
 * etc) each get a time picker, a snooze-interval picker and a full-screen switch, and the view
 * model tells them apart by the numbers 1 to 4. A dark-theme dialog stores the chosen index and
 * applies the matching AppCompatDelegate mode. Other rows open navigation targets or the consent
 * form. LiveData observers push stored values into switches, the cached theme index and the
 * pickers, while listeners write user changes back. onCreateView must run before onViewCreated,
 * because it assigns args, which onViewCreated reads.
 */
package starlight.jaehwa.three.ui.settings

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import java.util.Calendar
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.DialogIntervalNumberPickerBinding
import starlight.jaehwa.three.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives view re-creation but not
     * the fragment.
     */
    private lateinit var viewModel: SettingsFragmentViewModel
    /**
     * Read from the fragment's arguments in onCreateView; onViewCreated uses isFromEdit to choose
     * the enter direction.
     */
    private lateinit var args: SettingsFragmentArgs
    /**
     * Index picked in the dark-theme dialog but not yet applied. It starts from the stored index
     * each time the dialog opens and changes when an item is tapped.
     */
    private var changedItem = 0
    /**
     * Theme index last delivered by viewModel.nightMode; it is preselected each time the
     * dark-theme dialog opens.
     */
    private var checkedItem = 0

    /**
     * Builds all Z-axis transitions here, after onCreateView has set args, and hides the
     * activity's bottom navigation while this screen is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arriving from the edit screen plays the enter motion backward (forward = false); any
        // other entry plays it forward.
        if (args.isFromEdit) {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
        } else {
            enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
        }
        // Return and exit transitions are fixed, backward and forward, whatever the entry path
        // was.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        // Only hides the bar; nothing in this class makes it visible again.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility =
            View.GONE
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings, container, false
        )
        // The application and the DAO from the MedicineDatabase singleton are the two inputs
        // SettingsFragmentViewModelFactory needs to build the view model.
        val application = requireActivity().application

        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao

        val viewModelFactory = SettingsFragmentViewModelFactory(dataSource, application)

        /**
         * SettingsFragmentViewModel은 SettingsFragment에 국한된 내용이기 때문에,
         * 해당 Fragment의 lifecycle 내에서 그 수명이 제한되도록 한다.
         */
        viewModel =
            ViewModelProvider(
                this, viewModelFactory
            ).get(SettingsFragmentViewModel::class.java)

        // Both assignments are needed for the layout's binding expressions to read viewModel and
        // follow its LiveData; without lifecycleOwner the bound views would not refresh.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Must run before onCreateView returns, because onViewCreated reads args.isFromEdit
        // straight afterwards.
        args = SettingsFragmentArgs.fromBundle(requireArguments())

        // Each time picker below opens at the hour and minute of view creation, not at the stored
        // slot time, and is created in 12-hour mode (last argument false).
        val c = Calendar.getInstance()
        val hours = c[Calendar.HOUR_OF_DAY]
        val minutes = c[Calendar.MINUTE]

        val navController = findNavController()

        // On confirm, the callback starts from the current instant and overwrites only hour and
        // minute, so the date stays today and seconds and milliseconds keep their current values.
        // Example: choosing 7:30 PM gives hourOfDay 19 and minute 30, which becomes today at
        // 19:30. That epoch value is stored for slot 1 and then handed to the morning alarm start.
        val morningPicker = TimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                val time = Calendar.getInstance()
                time[Calendar.HOUR_OF_DAY] = hourOfDay
                time[Calendar.MINUTE] = minute

                viewModel.updateTodayTime1(time.timeInMillis, 1)

                viewModel.morningAlarmStart(time.timeInMillis)
            }, hours, minutes, false
        )

        // Same flow as the morning picker, but it stores the time under slot 2 and starts the noon
        // alarm.
        val noonPicker = TimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                val time = Calendar.getInstance()
                time[Calendar.HOUR_OF_DAY] = hourOfDay
                time[Calendar.MINUTE] = minute

                viewModel.updateTodayTime1(time.timeInMillis, 2)

                viewModel.noonAlarmStart(time.timeInMillis)
            }, hours, minutes, false
        )

        // Same flow as the morning picker, but it stores the time under slot 3 and starts the
        // evening alarm.
        val eveningPicker = TimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                val time = Calendar.getInstance()
                time[Calendar.HOUR_OF_DAY] = hourOfDay
                time[Calendar.MINUTE] = minute

                viewModel.updateTodayTime1(time.timeInMillis, 3)

                viewModel.eveningAlarmStart(time.timeInMillis)
            }, hours, minutes, false
        )

        // Same flow as the morning picker, but it stores the time under slot 4 and starts the etc
        // alarm.
        val etcPicker = TimePickerDialog(
            requireActivity(),
            { _, hourOfDay, minute ->
                val time = Calendar.getInstance()
                time[Calendar.HOUR_OF_DAY] = hourOfDay
                time[Calendar.MINUTE] = minute

                viewModel.updateTodayTime1(time.timeInMillis, 4)

                viewModel.etcAlarmStart(time.timeInMillis)
            }, hours, minutes, false
        )

        // Sets a backward Z reenterTransition before navigating, so coming back to this screen
        // plays the reverse motion.
        binding.textViewSettingsNotification.setOnClickListener {
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
            navController.navigate(
                SettingsFragmentDirections.actionSettingsFragmentToEditAlarmTextFragment()
            )
        }

        // Same pattern as the notification row: it sets the reenter motion, then navigates to the
        // translate screen.
        binding.settingsTextViewTranslation.setOnClickListener{
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
            navController.navigate(
                SettingsFragmentDirections.actionSettingsFragmentToTranslateFragment()
            )
        }

        //dialog
        val singleItems = arrayOf<CharSequence>(
            getString(R.string.Night_item_System),
            getString(R.string.Night_item_Day),
            getString(R.string.Night_item_Night),
            getString(R.string.Night_item_Auto)
        )

        // Null emissions are skipped; each non-null settings record is passed to initSettings.
        viewModel.currentSetting.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.initSettings(it)
            }
        })

        // Pushes the stored flag into the switch. Setting isChecked fires the listener below
        // whenever the state actually changes, so set or clear is also called for values that came
        // from storage.
        viewModel.fullScreenMorning.observe(viewLifecycleOwner, Observer {
            binding.SwitchSettingsFullMorning.isChecked = it
        })

        // Toggling maps checked to setFullMorning and unchecked to clearFullMorning; it runs for
        // user taps and for changes made by the observer above.
        binding.SwitchSettingsFullMorning.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setFullMorning()
            } else {
                viewModel.clearFullMorning()
            }
        }

        // Noon slot, same two-way sync as the morning switch.
        viewModel.fullScreenNoon.observe(viewLifecycleOwner, Observer {
            binding.SwitchSettingsFullNoon.isChecked = it
        })

        binding.SwitchSettingsFullNoon.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setFullNoon()
            } else {
                viewModel.clearFullNoon()
            }
        }

        // Evening slot, same two-way sync as the morning switch.
        viewModel.fullScreenEvening.observe(viewLifecycleOwner, Observer {
            binding.SwitchSettingsFullEvening.isChecked = it
        })

        binding.SwitchSettingsFullEvening.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setFullEvening()
            } else {
                viewModel.clearFullEvening()
            }
        }

        // Etc slot; its listener is attached further down, after the back-button handler.
        viewModel.fullScreenEtc.observe(viewLifecycleOwner, Observer {
            binding.SwitchSettingsFullEtc.isChecked = it
        })

        // Hands the back press to the activity, so the return transition and back-stack pop follow
        // the normal back path.
        binding.imageViewSettingsBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.SwitchSettingsFullEtc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setFullEtc()
            } else {
                viewModel.clearFullEtc()
            }
        }

        // Only caches the index; the dialog reads checkedItem when it is opened, so a value
        // delivered while the dialog is showing affects the next opening.
        viewModel.nightMode.observe(viewLifecycleOwner, { item ->
            item?.let {
                checkedItem = item
            }
        })

        // The label and the time value of each slot open the same picker instance, so both rows
        // behave the same.
        binding.textViewSettingsMorning.setOnClickListener {
            morningPicker.show()
        }

        binding.textViewSettingsMorningTime.setOnClickListener {
            morningPicker.show()
        }

        binding.textViewSettingsNoon.setOnClickListener {
            noonPicker.show()
        }

        binding.textViewSettingsNoonTime.setOnClickListener {
            noonPicker.show()
        }

        binding.textViewSettingsEvening.setOnClickListener {
            eveningPicker.show()
        }

        binding.textViewSettingsEveningTime.setOnClickListener {
            eveningPicker.show()
        }

        binding.textViewSettingsEtc.setOnClickListener {
            etcPicker.show()
        }

        binding.textViewSettingsEtcTime.setOnClickListener {
            etcPicker.show()
        }

        // Copies checkedItem into changedItem first, so pressing OK without tapping an item
        // re-applies the current mode instead of a leftover choice.
        binding.textViewSettingsNight.setOnClickListener {
            changedItem = checkedItem
            // The index is saved through setNightMode on OK before any mode is applied. Indices
            // follow the singleItems order: 0 follows the system, 1 forces light, 2 forces dark
            // and 3 uses battery saver. Example: tapping the third item gives which = 2, and OK
            // stores 2 and applies MODE_NIGHT_YES. An index outside 0 to 3 would still be stored
            // but would change no mode. Cancel only resets changedItem to 0, and the next opening
            // overwrites that again from checkedItem.
            MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.Dialog_Setting_Dark_Theme_title))
                .setNegativeButton(getString(R.string.ButtonCancel)) { _, _ ->
                    changedItem = 0
                }
                .setPositiveButton(R.string.DialogOK) { _, _ ->
                    viewModel.setNightMode(changedItem)
                    when (changedItem) {
                        0 -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                            )
                        }
                        1 -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_NO
                            )
                        }
                        2 -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_YES
                            )
                        }
                        3 -> {
                            AppCompatDelegate.setDefaultNightMode(
                                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                            )
                        }
                    }
                }
                .setSingleChoiceItems(singleItems, checkedItem) { _, which ->
                    changedItem = which
                }
                .show()
        }

        // Opens the consent form on every tap; nothing checks consent status beforehand.
        binding.textViewSettingsGDPR.setOnClickListener {
            loadForm()
        }

        // Each tap on a slot's interval label or value inflates a new picker dialog for that slot.
        binding.textViewMorningInterval.setOnClickListener {
            callMorningNumberPickerDialog(container)
        }

        binding.textViewMorningIntervalTime.setOnClickListener {
            callMorningNumberPickerDialog(container)
        }

        binding.textViewNoonInterval.setOnClickListener {
            callNoonNumberPickerDialog(container)
        }

        binding.textViewNoonIntervalTime.setOnClickListener {
            callNoonNumberPickerDialog(container)
        }

        binding.textViewEveningInterval.setOnClickListener {
            callEveningNumberPickerDialog(container)
        }

        binding.textViewEveningIntervalTime.setOnClickListener {
            callEveningNumberPickerDialog(container)
        }

        binding.textViewEtcInterval.setOnClickListener {
            callEtcNumberPickerDialog(container)
        }

        binding.textViewEtcIntervalTime.setOnClickListener {
            callEtcNumberPickerDialog(container)
        }

        return binding.root
    }

    /**
     * Set only inside the successful load callback of loadForm; nothing here reads it.
     */
    private lateinit var consentForm: ConsentForm

    /**
     * Loads a UMP consent form. On success it keeps a reference and shows the form at once. The
     * dismissal and load-failure callbacks are empty, so a failed load shows nothing and reports
     * nothing.
     */
    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(
            requireActivity(),
            {
                this.consentForm = it
                it.show(requireActivity()) {
                }
            },
            {
            }
        )
    }

    /**
     * Builds a fresh snooze-interval dialog for the morning slot (slot 1). The inflated view uses
     * container only for layout parameters and is not attached to it; the dialog owns it through
     * setView.
     */
    @SuppressLint("SetTextI18n")
    private fun callMorningNumberPickerDialog(container: ViewGroup?) {
        val inflater = requireActivity().layoutInflater
        val dialogIntervalNumberPickerBinding =
            DataBindingUtil.inflate<DialogIntervalNumberPickerBinding>(
                inflater,
                R.layout.dialog_interval_number_picker,
                container,
                false
            )
        val textView =
            dialogIntervalNumberPickerBinding.textViewTimePickerText
        val numberPicker = dialogIntervalNumberPickerBinding.IntervalNumberPicker
        // The range is 1 to 60 without wrap-around, so scrolling stops at the ends. Each change
        // rewrites the label through the plural resource, with the value used both to pick the
        // plural form and as the format argument.
        numberPicker.apply {
            this.maxValue = 60
            this.minValue = 1
            this.wrapSelectorWheel = false
            this.setOnValueChangedListener { _, _, newVal ->
                textView.text =
                    requireActivity().resources.getQuantityString(
                        R.plurals.snooze_time_interval_text_plurals,
                        newVal,
                        newVal
                    )
            }
        }

        // The observer is registered with the view's lifecycle, which is active while the fragment
        // is shown, so it fires with the current record right away and again whenever the record
        // changes. A stored 0 counts as unset and shows the default of 5. Example: a stored 15
        // displays the quantity 15 and sets the picker to 15.
        viewModel.currentToday.observe(viewLifecycleOwner, {
            it?.let {
                if (it.todayMorningTime2 == 0L) {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            5,
                            5
                        )
                    numberPicker.value = 5
                } else {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            it.todayMorningTime2.toInt(),
                            it.todayMorningTime2.toInt()
                        )
                    numberPicker.value = it.todayMorningTime2.toInt()
                }
            }
        })

        // OK saves the picker value as a Long under slot 1; cancel leaves the stored interval as
        // it was.
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.Snooze_Interval)
            setMessage(getString(R.string.Snooze_Interval_NumberPicker_Message))
            setView(dialogIntervalNumberPickerBinding.root)
            setPositiveButton(R.string.DialogOK) { _, _ ->
                viewModel.updateTodayTime2(numberPicker.value.toLong(), 1)
            }
            setNegativeButton(R.string.ButtonCancel) { _, _ -> }
        }.create().show()
    }

    /**
     * Noon version of the interval dialog: it reads todayNoonTime2 and saves under slot 2,
     * otherwise the same as the morning dialog.
     */
    @SuppressLint("SetTextI18n")
    private fun callNoonNumberPickerDialog(container: ViewGroup?) {
        val inflater = requireActivity().layoutInflater
        val dialogIntervalNumberPickerBinding =
            DataBindingUtil.inflate<DialogIntervalNumberPickerBinding>(
                inflater,
                R.layout.dialog_interval_number_picker,
                container,
                false
            )
        val textView =
            dialogIntervalNumberPickerBinding.textViewTimePickerText
        val numberPicker = dialogIntervalNumberPickerBinding.IntervalNumberPicker
        numberPicker.apply {
            this.maxValue = 60
            this.minValue = 1
            this.wrapSelectorWheel = false
            this.setOnValueChangedListener { _, _, newVal ->
                textView.text =
                    requireActivity().resources.getQuantityString(
                        R.plurals.snooze_time_interval_text_plurals,
                        newVal,
                        newVal
                    )
            }
        }

        // A stored 0 falls back to 5, and any other value is shown and preselected as-is.
        viewModel.currentToday.observe(viewLifecycleOwner, {
            it?.let {
                if (it.todayNoonTime2 == 0L) {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            5,
                            5
                        )
                    numberPicker.value = 5
                } else {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            it.todayNoonTime2.toInt(),
                            it.todayNoonTime2.toInt()
                        )
                    numberPicker.value = it.todayNoonTime2.toInt()
                }
            }
        })

        // OK writes the value for slot 2; cancel leaves it unchanged.
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.Snooze_Interval)
            setMessage(getString(R.string.Snooze_Interval_NumberPicker_Message))
            setView(dialogIntervalNumberPickerBinding.root)
            setPositiveButton(R.string.DialogOK) { _, _ ->
                viewModel.updateTodayTime2(numberPicker.value.toLong(), 2)
            }
            setNegativeButton(R.string.ButtonCancel) { _, _ -> }
        }.create().show()
    }

    /**
     * Evening version of the interval dialog: it reads todayEveningTime2 and saves under slot 3.
     */
    @SuppressLint("SetTextI18n")
    private fun callEveningNumberPickerDialog(container: ViewGroup?) {
        val inflater = requireActivity().layoutInflater
        val dialogIntervalNumberPickerBinding =
            DataBindingUtil.inflate<DialogIntervalNumberPickerBinding>(
                inflater,
                R.layout.dialog_interval_number_picker,
                container,
                false
            )
        val textView =
            dialogIntervalNumberPickerBinding.textViewTimePickerText
        val numberPicker = dialogIntervalNumberPickerBinding.IntervalNumberPicker
        numberPicker.apply {
            this.maxValue = 60
            this.minValue = 1
            this.wrapSelectorWheel = false
            this.setOnValueChangedListener { _, _, newVal ->
                textView.text =
                    requireActivity().resources.getQuantityString(
                        R.plurals.snooze_time_interval_text_plurals,
                        newVal,
                        newVal
                    )
            }
        }

        // A stored 0 falls back to 5, and any other value is shown and preselected as-is.
        viewModel.currentToday.observe(viewLifecycleOwner, {
            it?.let {
                if (it.todayEveningTime2 == 0L) {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            5,
                            5
                        )
                    numberPicker.value = 5
                } else {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            it.todayEveningTime2.toInt(),
                            it.todayEveningTime2.toInt()
                        )
                    numberPicker.value = it.todayEveningTime2.toInt()
                }
            }
        })

        // OK writes the value for slot 3; cancel leaves it unchanged.
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.Snooze_Interval)
            setMessage(getString(R.string.Snooze_Interval_NumberPicker_Message))
            setView(dialogIntervalNumberPickerBinding.root)
            setPositiveButton(R.string.DialogOK) { _, _ ->
                viewModel.updateTodayTime2(numberPicker.value.toLong(), 3)
            }
            setNegativeButton(R.string.ButtonCancel) { _, _ -> }
        }.create().show()
    }

    /**
     * Etc version of the interval dialog: it reads todayEtcTime2 and saves under slot 4.
     */
    @SuppressLint("SetTextI18n")
    private fun callEtcNumberPickerDialog(container: ViewGroup?) {
        val inflater = requireActivity().layoutInflater
        val dialogIntervalNumberPickerBinding =
            DataBindingUtil.inflate<DialogIntervalNumberPickerBinding>(
                inflater,
                R.layout.dialog_interval_number_picker,
                container,
                false
            )
        val textView =
            dialogIntervalNumberPickerBinding.textViewTimePickerText
        val numberPicker = dialogIntervalNumberPickerBinding.IntervalNumberPicker
        numberPicker.apply {
            this.maxValue = 60
            this.minValue = 1
            this.wrapSelectorWheel = false
            this.setOnValueChangedListener { _, _, newVal ->
                textView.text =
                    requireActivity().resources.getQuantityString(
                        R.plurals.snooze_time_interval_text_plurals,
                        newVal,
                        newVal
                    )
            }
        }

        // A stored 0 falls back to 5, and any other value is shown and preselected as-is.
        viewModel.currentToday.observe(viewLifecycleOwner, {
            it?.let {
                if (it.todayEtcTime2 == 0L) {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            5,
                            5
                        )
                    numberPicker.value = 5
                } else {
                    textView.text =
                        requireActivity().resources.getQuantityString(
                            R.plurals.snooze_time_interval_text_plurals,
                            it.todayEtcTime2.toInt(),
                            it.todayEtcTime2.toInt()
                        )
                    numberPicker.value = it.todayEtcTime2.toInt()
                }
            }
        })

        // OK writes the value for slot 4; cancel leaves it unchanged.
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(R.string.Snooze_Interval)
            setMessage(getString(R.string.Snooze_Interval_NumberPicker_Message))
            setView(dialogIntervalNumberPickerBinding.root)
            setPositiveButton(R.string.DialogOK) { _, _ ->
                viewModel.updateTodayTime2(numberPicker.value.toLong(), 4)
            }
            setNegativeButton(R.string.ButtonCancel) { _, _ -> }
        }.create().show()
    }
}
