/*
 * Shows one medicine's details in a fragment that reads the medicine from its navigation arguments
 * and hands it, with the database DAO, to a DetailsFragmentViewModel. The view model's LiveData
 * drives the screen: the taken flag strikes through the title, the archive flag swaps menu items
 * and hides the FAB, the navFrag flag sends the user back to the list they came from, and four
 * badge counts update the bottom navigation badges. Menu actions edit, delete, archive, unarchive
 * or open a calendar, and a tap sound comes from a SoundPool that is built and released with the
 * lifecycle. A small native ad is loaded into a container and destroyed with the view.
 */
package starlight.jaehwa.three.ui.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import java.io.File
import kotlin.math.abs
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.databinding.AdUnifiedSmallScreenBinding
import starlight.jaehwa.three.databinding.FragmentDetailsBinding

class DetailsFragment : Fragment() {

    /**
     * AD_UNIT_ID is the unit identifier that refreshAd passes to AdLoader.Builder.
     */
    companion object {
        @JvmStatic
        private val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }

    /**
     * The view-related lateinit fields below are assigned in onCreateView or onStart. Lifecycle
     * callbacks that run before those points would throw if they read them.
     */
    private lateinit var viewModel: DetailsFragmentViewModel
    private lateinit var binding: FragmentDetailsBinding
    private lateinit var args: DetailsFragmentArgs
    /**
     * A snapshot of the medicine taken from the navigation arguments. The delete handler reads its
     * schedule and taken fields, not the database row.
     */
    private lateinit var fromInfo: MedicineInfo
    private lateinit var audioAttributes : AudioAttributes
    private lateinit var takenSoundPool : SoundPool
    /**
     * takenSound holds the sound ID that SoundPool.load returned, and FABTook plays it.
     * isTakenSoundPool is true while takenSoundPool is built and not yet released. onCreateView
     * and onResume check it so they build only one pool, and onStop clears it.
     */
    private var takenSound : Int = 0
    private var isTakenSoundPool : Boolean = false
    /**
     * Kept so the previous ad can be destroyed when a new one arrives and when the view is
     * destroyed.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Maps the toolbar to the calendar transition name, and is passed to the calendar navigation
     * as a shared element.
     */
    private lateinit var extras: FragmentNavigator.Extras
    private lateinit var mNavController: NavController
    private lateinit var bottom: BottomNavigationView
    private lateinit var morningBadge: BadgeDrawable
    private lateinit var noonBadge: BadgeDrawable
    private lateinit var eveningBadge: BadgeDrawable
    private lateinit var etcBadge: BadgeDrawable

    /**
     * Transitions are set here, after the view exists, so they apply when this fragment enters and
     * when it is covered or returned to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared Element Animation
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            // Draws the container morph in the nav host's view, with a transparent scrim. The
            // container colors match the list item color, so the shape blends from the tapped row
            // into this screen.
            drawingViewId = R.id.my_nav_host_fragment
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            scrimColor = Color.TRANSPARENT
            setAllContainerColors(ContextCompat.getColor(requireActivity(), R.color.colorRecyclerItem))
        }
        // Exit and reenter use opposite forward flags, so leaving for another screen and coming
        // back animate along Z as mirror images.
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_details,
                container,
                false
        )

        // requireArguments throws if the fragment was opened without arguments.
        // selectedMedicineInfo and fromFragDetail must both be in the bundle.
        args = DetailsFragmentArgs.fromBundle(requireArguments())
        fromInfo = args.selectedMedicineInfo

        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        // The factory gets the medicine ID, the origin code, the full info snapshot, the DAO and
        // the application, so the view model can load and update this row.
        val viewModelFactory =
                DetailsFragmentViewModelFactory(
                    fromInfo.medicineId,
                    args.fromFragDetail,
                    fromInfo,
                    dataSource,
                    application
                )

        viewModel =
                ViewModelProvider(
                        this,
                        viewModelFactory
                ).get(DetailsFragmentViewModel::class.java)

        val detailToolbar = binding.detailToolbar
        // The toolbar title is cleared so that only the collapsing toolbar shows a title. The
        // offset listener below controls that title.
        detailToolbar.title = ""
        (requireActivity() as AppCompatActivity).setSupportActionBar(detailToolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val detailCollapsingToolbar = binding.detailCollapsingToolbar
        // The title appears only when the app bar is fully collapsed. For example, with
        // totalScrollRange 300 and verticalOffset -300, 300 - 300 = 0 and the name shows. At
        // offset -150 the difference is -150, so the title stays blank.
        binding.detailAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, verticalOffset ->
            if (abs(verticalOffset) - appbar.totalScrollRange == 0) {
                detailCollapsingToolbar.title = fromInfo.medicineName
            } else {
                detailCollapsingToolbar.title = ""
            }
        })

        val transitionName = getString(R.string.CalendarTransitionName)
        extras = FragmentNavigatorExtras((detailToolbar to transitionName))

        binding.detailViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val mText = binding.textViewDetailTitle

        binding.FABTook.setOnClickListener {
            // Tapping the FAB toggles the taken state. The sound plays only when the medicine is
            // marked as taken, not when the mark is cleared.
            if(viewModel.checkTook.value!!) {
                viewModel.clearTook()
            } else {
                viewModel.setTook()
                // The arguments are left and right volume 0.6, priority 0, loop 0 (play once) and
                // normal rate 1.
                takenSoundPool.play(takenSound, 0.6f, 0.6f, 0, 0, 1f)
            }
        }

        // Set the text flags correctly for strikethrough in the title
        viewModel.checkTook.observe(viewLifecycleOwner, {
            if (it){
                // OR sets only the strikethrough bit. AND with the inverted flag clears only that
                // bit, so other paint flags on the TextView stay as they were.
                mText.paintFlags = mText.paintFlags or STRIKE_THRU_TEXT_FLAG
            } else {
                mText.paintFlags = mText.paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
            }
        })

        detailToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed() }

        // imagePath가 없으면 펼친 제목을 검은색 스타일로 표시
        if(args.selectedMedicineInfo.medicineImagePath.isBlank()){
            // Without an image the expanded title uses a black style. With an image it uses the
            // default expanded appearance.
            detailCollapsingToolbar.setExpandedTitleTextAppearance(R.style.MyCollapsingToolbar_Black)
        } else {
            detailCollapsingToolbar.setExpandedTitleTextAppearance(
                    R.style.TextAppearance_Design_CollapsingToolbar_Expanded
            )
        }

        mNavController = findNavController()

        viewModel.navFrag.observe(viewLifecycleOwner, {
            if (it == true) {
                // fromFragDetail tells which list opened this screen: 1 morning, 2 noon, 3
                // evening, 4 etc. Any other value returns to the archive list.
                when (args.fromFragDetail) {
                    1 -> mNavController.navigate(DetailsFragmentDirections.actionDetailsFragmentToMorningFragment())
                    2 -> mNavController.navigate(DetailsFragmentDirections.actionDetailsFragmentToNoonFragment())
                    3 -> mNavController.navigate(DetailsFragmentDirections.actionDetailsFragmentToEveningFragment())
                    4 -> mNavController.navigate(DetailsFragmentDirections.actionDetailsFragmentToEtcFragment())
                    else -> mNavController.navigate(DetailsFragmentDirections.actionDetailsFragmentToArchiveListFragment())
                }
                // Called right after navigating, so the same true value is not acted on again if
                // the observer is registered again and LiveData replays the latest value.
                viewModel.clearNavFrag()
            }
        })

        // 이미지 클릭시 큰 화면으로 변경
        if (fromInfo.medicineImagePath.isBlank()) {
            // A blank path means there is nothing to open, so any click listener is removed.
            binding.imageViewMedicineImageDetail.setOnClickListener(null)
        } else {
            binding.imageViewMedicineImageDetail.setOnClickListener {
                val viewImageIntent = Intent()
                // The authority string must match a FileProvider declared for the app.
                // getUriForFile throws IllegalArgumentException if the file lies outside that
                // provider's configured paths.
                val imgUri = FileProvider.getUriForFile(
                        requireActivity(),
                        "starlight.jaehwa.three",
                        File(fromInfo.medicineImagePath)
                )
                viewImageIntent.action = Intent.ACTION_VIEW
                // The read-permission flag lets the external viewer open the content URI. NEW_TASK
                // starts the viewer in its own task.
                viewImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                viewImageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                viewImageIntent.setDataAndType(imgUri, "image/*")
                startActivity(viewImageIntent)
            }
        }

        // The attributes are kept in a field because onResume reuses them when it builds the pool
        // again after onStop.
        audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

        if(!isTakenSoundPool) {
            // With one stream, only one playback of the sound runs at a time.
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build()

            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }


        // Turns on the options menu so that onCreateOptionsMenu and onPrepareOptionsMenu get
        // called for this fragment.
        setHasOptionsMenu(true)
        refreshAd()

        return binding.root
    }

    override fun onDestroyView() {
        // Frees the ad that populateUnifiedNativeAdView kept, because the container that showed it
        // is going away.
        currentNativeAd?.destroy()
        super.onDestroyView()
    }

    override fun onStop() {
        // The pool is released whenever the fragment stops. Clearing the flag makes onResume build
        // a new pool before the FAB can play.
        takenSoundPool.release()
        isTakenSoundPool = false
        // onStart observes the badges again, so they do not pile up.
        viewModel.badgeEtc.removeObservers(viewLifecycleOwner)
        viewModel.badgeMorning.removeObservers(viewLifecycleOwner)
        viewModel.badgeNoon.removeObservers(viewLifecycleOwner)
        viewModel.badgeEvening.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onResume() {

        if(!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build()

            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }
        super.onResume()
    }

    override fun onStart(){
        super.onStart()
        // The bottom navigation belongs to the activity and is hidden on this screen. Its badges
        // are still updated so counts are right when it shows again.
        bottom = requireActivity().findViewById(R.id.bottom_navigation)
        bottom.visibility=View.GONE
        // getOrCreateBadge returns the existing badge for each menu item, or creates one, so
        // calling it on every onStart does not make duplicates.
        morningBadge = bottom.getOrCreateBadge(R.id.morningFragment)
        noonBadge = bottom.getOrCreateBadge(R.id.noonFragment)
        eveningBadge = bottom.getOrCreateBadge(R.id.eveningFragment)
        etcBadge = bottom.getOrCreateBadge(R.id.etcFragment)

        // A count of 0 hides the badge, and any other value, including null, shows it. For
        // example, 3 shows a badge reading 3, and 0 hides it.
        viewModel.badgeEtc.observe(viewLifecycleOwner, {
            if(it == null || it != 0) {
                etcBadge.isVisible = true
            } else {
                etcBadge.isVisible = false
            }
            etcBadge.number = it
        })

        viewModel.badgeMorning.observe(viewLifecycleOwner,{
            if(it == null || it != 0) {
                morningBadge.isVisible = true
            } else {
                morningBadge.isVisible = false
            }
            morningBadge.number = it
        })

        viewModel.badgeNoon.observe(viewLifecycleOwner,{
            if(it == null || it != 0) {
                noonBadge.isVisible = true
            } else {
                noonBadge.isVisible = false
            }
            noonBadge.number = it
        })

        viewModel.badgeEvening.observe(viewLifecycleOwner,{
            if(it == null || it != 0) {
                eveningBadge.isVisible = true
            } else {
                eveningBadge.isVisible = false
            }
            eveningBadge.number = it
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // Opens the add screen with the origin code and the current snapshot, so the form
            // starts with this medicine's values.
            R.id.Menu_details_edit -> {
                val navDetailToAdd = DetailsFragmentDirections.actionDetailsFragmentToAddMedicineFragment(
                    args.fromFragDetail, fromInfo)
                mNavController.navigate(navDetailToAdd)
            }

            R.id.Menu_details_delete -> {
                MaterialAlertDialogBuilder(
                    requireContext()
                )
                .setIcon(R.drawable.ic_baseline_delete_pink_24)
                .setTitle(resources.getString(R.string.Menu_Remove))
                .setPositiveButton(resources.getString(R.string.DialogOK)) { _, _ ->
                    viewModel.deleteItem() // delete 기능 Viewmodel로 구현
                    // The delete handler lowers a time slot's badge only if the medicine was
                    // scheduled for that slot (value 1) and not yet taken (value 0). For example,
                    // morning 1 with takenMorning 0 lowers the morning badge, and noon 1 with
                    // takenNoon 1 leaves the noon badge alone.
                    if((fromInfo.medicineMorning == 1) && (fromInfo.medicineTakenMorning == 0)) {
                        viewModel.minusBadgeMorning()
                    }
                    if((fromInfo.medicineNoon == 1) && (fromInfo.medicineTakenNoon == 0)) {
                        viewModel.minusBadgeNoon()
                    }
                    if((fromInfo.medicineEvening == 1) && (fromInfo.medicineTakenEvening == 0)) {
                        viewModel.minusBadgeEvening()
                    }
                    if((fromInfo.medicineEtc == 1) && (fromInfo.medicineTakenEtc == 0)) {
                        viewModel.minusBadgeEtc()
                    }
                    // Setting navFrag fires the observer in onCreateView, which leaves this screen
                    // for the origin list.
                    viewModel.setNavFrag()
                }
                .setNegativeButton(resources.getString(R.string.ButtonCancel)) { _, _ ->
                }
                .setMessage(resources.getString(R.string.dialogDeleteText))

                    .show()
                    .findViewById<TextView>(android.R.id.message)!!
                    .textSize = 18f
            }

            // The archive flag changes through the view model. The checkArchive observer then
            // swaps the menu items and the FAB, and a long snackbar confirms the change.
            R.id.Menu_details_archive -> {
                viewModel.setArchive()
                val mySnackbar = Snackbar.make(
                    requireView(),
                    getString(R.string.SnackBar_archive),
                    Snackbar.LENGTH_LONG
                )
                // The snackbar's own text view is looked up so that longer messages can wrap to
                // five lines at a larger size.
                val snackbarTextView = mySnackbar.view
                    .findViewById<TextView>(R.id.snackbar_text)
                snackbarTextView.maxLines = 5
                snackbarTextView.textSize = 18.0F
                mySnackbar.show()
            }

            R.id.Menu_details_unArchive -> {
                viewModel.clearArchive()
                val mySnackbar = Snackbar.make(
                    requireView(),
                    getString(R.string.SnackBar_Unarchive),
                    Snackbar.LENGTH_LONG
                )
                val snackbarTextView = mySnackbar.view
                    .findViewById<TextView>(R.id.snackbar_text)
                snackbarTextView.maxLines =5
                snackbarTextView.textSize=18.0F
                mySnackbar.show()
            }

            R.id.Menu_details_Calendar -> {
                val navDetailToCalendar = DetailsFragmentDirections.actionDetailsFragmentToCalendarFragment(args.selectedMedicineInfo.medicineId)
                // The calendar gets only the medicine ID. The extras make the toolbar the shared
                // element for the container transform.
                mNavController.navigate(navDetailToCalendar, extras)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * This runs each time the menu is prepared, and each run passes a new Menu object. That is why
     * the observer is replaced rather than added on top.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Archived items show only the unarchive action and hide the FAB. INVISIBLE keeps its
        // layout space, so nothing shifts when it toggles. Only the newest menu is observed.
        viewModel.checkArchive.removeObservers(viewLifecycleOwner)
        viewModel.checkArchive.observe(viewLifecycleOwner, {
            if(!it){
                menu.findItem(R.id.Menu_details_unArchive).isVisible = false
                menu.findItem(R.id.Menu_details_archive).isVisible = true
                binding.FABTook.visibility = View.VISIBLE
            }else {
                menu.findItem(R.id.Menu_details_unArchive).isVisible = true
                menu.findItem(R.id.Menu_details_archive).isVisible = false
                binding.FABTook.visibility = View.INVISIBLE
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates the menu that holds the edit, delete, archive, unarchive and calendar items
        // handled above.
        inflater.inflate(R.menu.details_menu, menu)
    }

    private fun refreshAd() {

        // Only set up the ad while attached to an activity.
        if (activity == null) {
            return
        }

        // The builder is tied to this fragment's context and the ad unit, and the listener and
        // options are attached before build.
        val builder = AdLoader.Builder(requireContext(), AD_UNIT_ID)

        builder.forNativeAd { nativeAd ->
            // Show the ad only if the fragment still has a context.
            if (context != null) {
                // The callback can arrive after the fragment is detached, which is why context is
                // checked. The ad layout is inflated with no parent and then attached to
                // adViewContainer by hand.
                val small_ad_binding = DataBindingUtil.inflate<ViewDataBinding>(requireContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                        R.layout.ad_unified_small_screen, null, false) as AdUnifiedSmallScreenBinding
                val small_ad_view = small_ad_binding.root as NativeAdView
                populateUnifiedNativeAdView(nativeAd, small_ad_view, small_ad_binding)
                val small_gridAdContainer = binding.adViewContainer
                // Old children are cleared first, so each load leaves exactly one ad view in the
                // container.
                small_gridAdContainer.removeAllViews()
                small_gridAdContainer.addView(small_ad_view)
            }
        }

        // Video ads start muted.
        builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .build())
        val adLoader = builder.withAdListener(object : AdListener() {
        }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView,  small_ad_binding: AdUnifiedSmallScreenBinding) {

        // Only one native ad is held at a time. The previous one is destroyed before the new one
        // replaces it.
        currentNativeAd?.destroy()
        currentNativeAd = nativeAd

        // Registering each asset view with NativeAdView lets the ads SDK attribute clicks and
        // impressions to those views.
        adView.mediaView = small_ad_binding.adMediaSmallScreen
        adView.headlineView = small_ad_binding.adHeadlineSmallScreen
        adView.bodyView = small_ad_binding.adBodySmallScreen
        adView.callToActionView = small_ad_binding.adCallToActionSmallScreen
        adView.iconView = small_ad_binding.adAppIconSmallScreen
        adView.priceView = small_ad_binding.adPriceSmallScreen
        adView.starRatingView = small_ad_binding.adStarsSmallScreen
        adView.storeView = small_ad_binding.adStoreSmallScreen
        adView.advertiserView = small_ad_binding.adAdvertiserSmallScreen

        (adView.headlineView as TextView).text = nativeAd.headline
        val mediaView = adView.mediaView
        if(mediaView != null) {
            mediaView.setMediaContent(nativeAd.mediaContent!!)
        }
        // A missing body, call to action or price makes its view INVISIBLE, which keeps its layout
        // space so the ad's layout does not shift.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
            (adView.callToActionView as TextView).isClickable = true
        }
        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.GONE
        }
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.INVISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility= View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView?.visibility = View.INVISIBLE
        }
        // setNativeAd is called after every asset view has been assigned and filled, binding the
        // ad to this view.
        adView.setNativeAd(nativeAd)
    }
}
