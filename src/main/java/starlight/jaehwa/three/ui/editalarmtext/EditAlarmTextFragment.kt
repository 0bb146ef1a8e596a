/*
 * Lets the user edit the alarm texts for morning, noon, evening and other, saves them through the
 * view model and returns to settings, with a native ad shown below the form. onCreateView builds
 * the view model from the database DAO and fills the four fields from the settings LiveData. It
 * hooks each field's text watcher to a set or clear call on the view model, and the view model's
 * totalText decides whether Save is enabled. Save hands all four current texts to setAlarmText,
 * and updateDone then triggers a single navigation to settings. The loaded ad is kept in
 * currentNativeAd so that a newer ad, or the end of the view, can destroy it.
 */
package starlight.jaehwa.three.ui.editalarmtext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transition.MaterialSharedAxis
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.AdUnifiedBinding
import starlight.jaehwa.three.databinding.FragmentEditAlarmTextBinding

class EditAlarmTextFragment : Fragment() {

    companion object {
        @JvmStatic
        private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * Set in onCreateView; because it is lateinit, any read before that throws.
     */
    private lateinit var viewModel: EditAlarmTextFragmentViewModel
    /**
     * The ad currently shown; it is destroyed when a new ad replaces it or when the view is
     * destroyed.
     */
    private var currentNativeAd: NativeAd? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three transitions move along the Z axis and use the long motion duration. Enter
        // moves forward; return and exit move backward.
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
        // Inflated without attaching to the container; the fragment host attaches the returned
        // root.
        val binding = FragmentEditAlarmTextBinding.inflate(inflater, container, false)
        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory = EditAlarmTextFragmentViewModelFactory(dataSource, application)
        // The view model is scoped to this fragment, so it outlives a rebuilt view for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditAlarmTextFragmentViewModel::class.java)

        // The fields start from the texts saved in the settings row.
        viewModel.settingsInfo.observe(viewLifecycleOwner) {
            // A null settings row leaves the fields as they are.
            it?.let {
                binding.textInputMorningText.setText(it.settingsMorningText)
                binding.textInputNoonText.setText(it.settingsNoonText)
                binding.textInputEveningText.setText(it.settingsEveningText)
                binding.textInputEtcText.setText(it.settingsEtcText)
            }
        }

        // Each field has its own set/clear pair, so a text that is too long turns off only that
        // field's flag in the view model.
        checkLength(binding.outlinedTextFieldMorning, viewModel::setMorningText, viewModel::clearMorningText)
        checkLength(binding.outlinedTextFieldNoon, viewModel::setNoonText, viewModel::clearNoonText)
        checkLength(binding.outlinedTextFieldEvening, viewModel::setEveningText, viewModel::clearEveningText)
        checkLength(binding.outlinedTextFieldEtc, viewModel::setEtcText, viewModel::clearEtcText)

        viewModel.totalText.observe(viewLifecycleOwner) {
            // Save stays disabled while totalText is false.
            binding.buttonAlarmEditSave.isEnabled = it
        }

        binding.buttonAlarmEditSave.setOnClickListener {
            // The texts are read from the fields at click time, so they include edits that the
            // length check has flagged.
            viewModel.setAlarmText(
                binding.textInputMorningText.text.toString(),
                binding.textInputNoonText.text.toString(),
                binding.textInputEveningText.text.toString(),
                binding.textInputEtcText.text.toString()
            )
        }

        viewModel.updateDone.observe(viewLifecycleOwner) {
            if (it) {
                // The flag is cleared before navigating. Otherwise a new observer, for example
                // after the view is rebuilt, would get true again and navigate a second time.
                viewModel.clearUpdateDone()
                findNavController().navigate(
                    EditAlarmTextFragmentDirections.actionEditAlarmTextFragmentToSettingsFragment()
                )
            }
        }

        binding.buttonAlarmEditCancel.setOnClickListener {
            // Cancel and the back arrow both go through the activity's back handling and save
            // nothing.
            requireActivity().onBackPressed()
        }
        binding.imageViewAlarmEditBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The ad frame keeps its inflated content until an ad arrives.
        refreshAd(binding.adFrame)

        return binding.root
    }

    override fun onDestroyView() {
        // The ad is tied to this view and is destroyed with it.
        currentNativeAd?.destroy()
        super.onDestroyView()
    }

    /** Loads one native ad into [adFrame], in the same way as the details screen. */
    private fun refreshAd(adFrame: FrameLayout) {
        // A new loader is built on each call, so each refreshAd makes a separate request.
        val builder = AdLoader.Builder(requireContext(), AD_UNIT_ID)
        // The callback can arrive after the fragment has lost its context; the check skips
        // inflating in that case.
        builder.forNativeAd { nativeAd ->
            if (context != null) {
                val adBinding = AdUnifiedBinding.inflate(layoutInflater, adFrame, false)
                populateNativeAdView(nativeAd, adBinding)
                // Earlier content is removed first, so the frame holds a single ad view.
                adFrame.removeAllViews()
                adFrame.addView(adBinding.root)
            }
        }
        // Video ads start muted.
        builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .build())
        builder.build().loadAd(AdRequest.Builder().build())
    }

    /** Registers the binding's asset views on the ad view and shows each asset the ad has. */
    private fun populateNativeAdView(nativeAd: NativeAd, adBinding: AdUnifiedBinding) {
        // The previous ad is destroyed before the new one takes its place.
        currentNativeAd?.destroy()
        currentNativeAd = nativeAd
        val adView = adBinding.root as NativeAdView
        // Every asset view is registered on the ad view before setNativeAd runs at the end.
        adView.mediaView = adBinding.adMedia
        adView.headlineView = adBinding.adHeadline
        adView.bodyView = adBinding.adBody
        adView.callToActionView = adBinding.adCallToAction
        adView.iconView = adBinding.adAppIcon
        adView.priceView = adBinding.adPrice
        adView.starRatingView = adBinding.adStars
        adView.storeView = adBinding.adStore
        adView.advertiserView = adBinding.adAdvertiser

        // The headline is always set. Optional text assets go through showText, which hides a view
        // whose asset is null.
        adBinding.adHeadline.text = nativeAd.headline
        nativeAd.mediaContent?.let { adBinding.adMedia.setMediaContent(it) }
        showText(adBinding.adBody, nativeAd.body)
        showText(adBinding.adCallToAction, nativeAd.callToAction)
        showText(adBinding.adPrice, nativeAd.price)
        showText(adBinding.adStore, nativeAd.store)
        showText(adBinding.adAdvertiser, nativeAd.advertiser)
        adBinding.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
        // A missing icon is GONE and frees its space, while a missing star rating is INVISIBLE and
        // keeps its space.
        adBinding.adAppIcon.visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        nativeAd.starRating?.let { adBinding.adStars.rating = it.toFloat() }
        adBinding.adStars.visibility = if (nativeAd.starRating == null) View.INVISIBLE else View.VISIBLE
        // This must come after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
    }

    private fun showText(view: TextView, text: String?) {
        view.text = text
        // Null text hides the view but keeps its layout space; an empty, non-null string stays
        // visible.
        view.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
    }

    /**
     * A blank text is allowed (the alarm then uses its default text); only a text longer than the
     * field's counter allows turns the field's flag off.
     */
    private fun checkLength(field: TextInputLayout, set: () -> Unit, clear: () -> Unit) {
        // Example: with the counter on and a max of 20, a 21-character text calls clear and a
        // 20-character text calls set. With the counter off, every text calls set. If editText is
        // null, no watcher is added.
        field.editText?.doOnTextChanged { text, _, _, _ ->
            if (field.isCounterEnabled && (text?.length ?: 0) > field.counterMaxLength) clear() else set()
        }
    }
}
