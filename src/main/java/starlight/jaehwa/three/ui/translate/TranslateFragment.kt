/*
 * Shows the translate screen, a static layout whose only wired control is the back arrow, which
 * goes through the activity's back handling. Enter and return transitions move along the Z axis
 * with the long motion duration.
 */
package starlight.jaehwa.three.ui.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialSharedAxis
import starlight.jaehwa.three.R
import starlight.jaehwa.three.databinding.FragmentTranslateBinding

class TranslateFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both transitions are set here, before the view is inflated: enter moves forward and
        // return moves backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        val binding = FragmentTranslateBinding.inflate(inflater, container, false)
        binding.imageViewAlarmEditBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return binding.root
    }
}
