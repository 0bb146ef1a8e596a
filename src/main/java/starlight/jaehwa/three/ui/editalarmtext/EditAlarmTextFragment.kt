package starlight.jaehwa.three.ui.editalarmtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialSharedAxis
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.FragmentEditAlarmTextBinding

class EditAlarmTextFragment : Fragment() {

    private lateinit var viewModel: EditAlarmTextFragmentViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditAlarmTextBinding.inflate(inflater, container, false)
        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory = EditAlarmTextFragmentViewModelFactory(dataSource, application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditAlarmTextFragmentViewModel::class.java)

        // The fields start from the texts saved in the settings row.
        viewModel.settingsInfo.observe(viewLifecycleOwner) {
            it?.let {
                binding.textInputMorningText.setText(it.settingsMorningText)
                binding.textInputNoonText.setText(it.settingsNoonText)
                binding.textInputEveningText.setText(it.settingsEveningText)
                binding.textInputEtcText.setText(it.settingsEtcText)
            }
        }

        checkLength(binding.outlinedTextFieldMorning, viewModel::setMorningText, viewModel::clearMorningText)
        checkLength(binding.outlinedTextFieldNoon, viewModel::setNoonText, viewModel::clearNoonText)
        checkLength(binding.outlinedTextFieldEvening, viewModel::setEveningText, viewModel::clearEveningText)
        checkLength(binding.outlinedTextFieldEtc, viewModel::setEtcText, viewModel::clearEtcText)

        viewModel.totalText.observe(viewLifecycleOwner) {
            binding.buttonAlarmEditSave.isEnabled = it
        }

        binding.buttonAlarmEditSave.setOnClickListener {
            viewModel.setAlarmText(
                binding.textInputMorningText.text.toString(),
                binding.textInputNoonText.text.toString(),
                binding.textInputEveningText.text.toString(),
                binding.textInputEtcText.text.toString()
            )
        }

        viewModel.updateDone.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.clearUpdateDone()
                findNavController().navigate(
                    EditAlarmTextFragmentDirections.actionEditAlarmTextFragmentToSettingsFragment()
                )
            }
        }

        binding.buttonAlarmEditCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.imageViewAlarmEditBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return binding.root
    }

    /**
     * A blank text is allowed (the alarm then uses its default text); only a text longer than the
     * field's counter allows turns the field's flag off.
     */
    private fun checkLength(field: TextInputLayout, set: () -> Unit, clear: () -> Unit) {
        field.editText?.doOnTextChanged { text, _, _, _ ->
            if (field.isCounterEnabled && (text?.length ?: 0) > field.counterMaxLength) clear() else set()
        }
    }
}
