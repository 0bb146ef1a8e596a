/*
 * Shows the archived medicines in a RecyclerView fed by LiveData from
 * ArchiveListFragmentViewModel, which reads the MedicineDatabase DAO. A tap opens the details
 * screen, and a long press opens a menu to open the calendar, edit, unarchive, or pin and unpin
 * the entry. A non-empty list that arrives while the intro is visible hides the intro and starts a
 * native-ad load. The loaded ads return to the adapter through the view model's nativeAdsList. The
 * tapped card view is stored in a field before navigation so it can serve as the shared transition
 * element, and the fragment recolours the activity's status bar on start and stop.
 */
package starlight.jaehwa.three.ui.archivelist

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis
import java.util.concurrent.TimeUnit
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.databinding.FragmentArchiveListBinding
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.RecyclerViewListener

class ArchiveListFragment : Fragment() {

    /**
     * Ads loaded by loadNativeAdsSmall, held at fragment scope rather than view scope, so they
     * outlive view recreation and are destroyed only in onDestroy.
     */
    private val mNativeAds: ArrayList<NativeAd> = arrayListOf()

    private lateinit var adapter: Adapter
    private lateinit var mNavController : NavController
    /**
     * Set by the tap callback before setNavDetail, so the navDetailMedicine observer can read it
     * as the shared element.
     */
    private lateinit var cardView : View
    private lateinit var cardViewLong : View
    /**
     * Extras for the edit action, built on each long press from the pressed card.
     */
    private lateinit var extrasLong : FragmentNavigator.Extras
    private lateinit var viewModel : ArchiveListFragmentViewModel
    private lateinit var mWindow: Window
    /**
     * Size of the last non-empty list, used to size the ad request.
     */
    private var listCount = 0

    companion object {
        /**
         * Ad unit id passed to AdLoader.Builder.
         */
        private var AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Kept so onStart and onStop can reset the status bar colour.
        mWindow = requireActivity().window //status bar color

        // The window must draw system bar backgrounds for the statusBarColor set next to take
        // effect.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mWindow.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorStatusBar)

        // delay the transition until the shared element preview has correctly loaded
        postponeEnterTransition(
            resources.getInteger(R.integer.motion_duration_delay).toLong(),
            TimeUnit.MILLISECONDS
        )

        val binding = DataBindingUtil.inflate<FragmentArchiveListBinding>(inflater, R.layout.fragment_archive_list, container, false)

        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory = ArchiveListFragmentViewModelFactory(dataSource, application)

        // Scoped to this fragment, so it survives configuration changes; the factory supplies the
        // DAO and the application.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ArchiveListFragmentViewModel::class.java)

        // The first lambda handles a tap and receives only the item id; the second handles a long
        // press and receives the whole MedicineInfo.
        val clickListener = RecyclerViewListener({ v: View, l: Long ->
            cardView = v
            viewModel.setNavDetail(l)
        }, { v: View, cardMedicineInfo: MedicineInfo ->

            cardViewLong = v

            // Label order must match the when branches below (0 calendar, 1 edit, 2 unarchive, 3
            // pin or unpin); reordering labels without changing the branches would run the wrong
            // action.
            val menuLabels = ArrayList<String>()
            menuLabels.add(getString(R.string.dialog_list_calendar))
            menuLabels.add(getString(R.string.Menu_Edit))
            menuLabels.add(getString(R.string.Menu_UnArchive))
            // Captures the pin state when the dialog opens, so item 3 toggles it the other way.
            val isPinTrue: Boolean = if(cardMedicineInfo.medicineArchiveIsPin) {
                menuLabels.add(requireActivity().getString(R.string.unpin))
                true
            } else {
                menuLabels.add(requireActivity().getString(R.string.pin))
                false
            }

            // The same card gets two extras with different transition names: the calendar branch
            // uses extras and the edit branch uses extrasLong.
            val extras = FragmentNavigatorExtras(
                Pair(cardViewLong, getString(R.string.CalendarTransitionName))
            )

            extrasLong = FragmentNavigatorExtras(
                Pair(cardViewLong, getString(R.string.AddTransitionName))
            )

            val dialog: AlertDialog.Builder = MaterialAlertDialogBuilder(requireActivity())
                .setTitle(cardMedicineInfo.medicineName)
                .setItems(menuLabels.toTypedArray()) { _, which ->

                    when(which) {
                        0 -> {
                            // A Z-axis shared-axis transition is set just before navigating;
                            // reenter uses the forward direction so returning reverses the motion.
                            exitTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, false).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }

                            reenterTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, true).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }

                            val direction = ArchiveListFragmentDirections.actionArchiveListFragmentToCalendarFragment(cardMedicineInfo.medicineId!!)
                            mNavController.navigate(direction, extras)
                        }
                        1 -> {
                            exitTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, false).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }

                            reenterTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, true).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }

                            val direction = ArchiveListFragmentDirections.actionArchiveListFragmentToAddMedicineFragment(5, cardMedicineInfo, 3)
                            mNavController.navigate(direction, extrasLong)
                        }
                        2 -> {
                            // The list refresh comes back through the medicineInfoS observer,
                            // which removes the card from this screen.
                            viewModel.clearArchive(cardMedicineInfo.medicineId!!)
                            val snackBar = Snackbar.make(requireView(), getString(R.string.SnackBar_Unarchive), Snackbar.LENGTH_LONG)
                            // Uses Material's internal snackbar text view so the message can wrap
                            // to five lines at 18sp.
                            val snackBarView: TextView = snackBar.view.findViewById(com.google.android.material.R.id.snackbar_text)
                            snackBarView.maxLines = 5
                            snackBarView.textSize = 18f
                            snackBar.show()
                        }
                        3 -> if(isPinTrue) {
                            viewModel.clearPin(cardMedicineInfo.medicineId!!)
                        } else {
                            viewModel.setPin(cardMedicineInfo.medicineId!!)
                        }
                        else -> {}
                    }
                }

            dialog.show()

        })

        adapter = Adapter(clickListener, 5)

        mNavController = findNavController()
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter has
        // items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.RecyclerViewArchiveListInfo.adapter = adapter

        binding.toolbarArchiveList.title = getString(R.string.Menu_Archive_Box)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbarArchiveList)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow behaves like the back button.
        binding.toolbarArchiveList.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.archiveListFragmentViewModel = viewModel

        // Lets layout LiveData bindings follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // The three intro views are always shown or hidden together.
        viewModel.initIntro.observe(viewLifecycleOwner, {
            if(it) {
                binding.IntroArchiveConstraint.visibility = View.VISIBLE
                binding.imageViewArchiveIntro.visibility = View.VISIBLE
                binding.textViewArchiveIntro.visibility = View.VISIBLE
            } else {
                binding.IntroArchiveConstraint.visibility = View.GONE
                binding.imageViewArchiveIntro.visibility = View.GONE
                binding.textViewArchiveIntro.visibility = View.GONE
            }
        })

        // Null is ignored, so clearing the ads in the view model does not wipe the ad rows already
        // in the adapter.
        viewModel.nativeAdsList.observe(viewLifecycleOwner, {
            if(it != null) {
                adapter.setAdsOneList(it)
            }
        })

        viewModel.medicineInfoS.observe(viewLifecycleOwner, {

            // On an empty or null list, the intro is shown and the adapter is cleared on the main
            // looper after 100 ms.
            if(it == null || it.isEmpty()) {
                viewModel.setIntro()

                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.submitList(null)
                }, 100)

            } else {
                // The list goes to the adapter twice: setList first, then initSubmitList at the
                // end of this branch.
                adapter.setList(it.toMutableList())
                listCount = if(it.isEmpty()) 0 else it.size

                // The intro still showing means this is the first data after an empty state. Ads
                // load only then, and only if none are held: 14 items request 14 / 3 = 4 ads.
                if(viewModel.initIntro.value!!) {
                    viewModel.clearIntro()

                    if(mNativeAds.isEmpty()) {
                        loadNativeAdsSmall(listCount)
                    }
                }
                adapter.initSubmitList(it)
            }

        })

        // A non-null id triggers navigation to details, using cardView as the shared element.
        viewModel.navDetailMedicine.observe(viewLifecycleOwner, {
            if(it != null) {

                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }

                reenterTransition =MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }

                val extras = FragmentNavigatorExtras(
                    Pair(cardView, getString(R.string.medicine_card_detail_transition_name))
                )

                val direction = ArchiveListFragmentDirections.actionArchiveListFragmentToDetailsFragment(5, it!!)
                mNavController.navigate(direction, extras)

                // Resets the event, so re-observing after returning does not navigate again.
                viewModel.clearNavDetail()
            }
        })

        // A pool size of 0 means holders of view type 1 are never reused from the pool, so each is
        // created fresh.
        binding.RecyclerViewArchiveListInfo.recycledViewPool.setMaxRecycledViews(1,0)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the activity's bottom navigation while this screen is showing.
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .visibility = View.GONE

        // Container transform for the incoming shared element, drawn over the nav host with a
        // transparent scrim and this screen's colours.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.my_nav_host_fragment
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            scrimColor = Color.TRANSPARENT
            startContainerColor = ContextCompat.getColor(requireActivity(), R.color.colorArchiveTransition)
            endContainerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
            containerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
        }

    }

    //ads
    private fun loadNativeAdsSmall(historyInfoCount : Int) {

        // Drops references from any earlier load before a new batch arrives.
        mNativeAds.clear()

        // Declared before it is built so the forNativeAd callback can query the loader that
        // delivers the ads.
        lateinit var adLoader: AdLoader
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        adLoader = AdLoader.Builder(requireActivity(), AD_UNIT) //ad_unit
            .forNativeAd { nativeAd: NativeAd ->
                mNativeAds.add(nativeAd)

                // The callback fires once per ad; the list is published only after the loader
                // finishes, so the view model gets the whole batch at once.
                if (!adLoader.isLoading) {
                    viewModel.setNativeAds(mNativeAds)
                }
            }
            .withAdListener(object : AdListener() {
            })
            .withNativeAdOptions(adOptions)
            .build()

        // One ad per three items, capped at 5: 20 items give 6, capped to 5; 2 items give 0 and no
        // request is sent.
        val adCountForRows = historyInfoCount / 3
        val adCount : Int = if(adCountForRows > 5) {
            5
        } else {
            adCountForRows
        }

        if(adCount != 0) {
            adLoader.loadAds(AdRequest.Builder().build(), adCount)
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back without a new view sets this screen's status bar colour again.
        mWindow.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.colorStatusBar)
    }

    override fun onStop() {
        super.onStop()
        // Restores primaryDarkColor for other screens while this one is not visible.
        mWindow.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.primaryDarkColor)
    }

    //clear jobs
    override fun onDestroyView() {
        // The adapter's jobs are cleared before the view is torn down.
        adapter.clearJob()
        super.onDestroyView()
    }

    //ads
    override fun onDestroy() {
        // Each NativeAd is destroyed to release its resources, and the view model's copy is
        // cleared so it holds no destroyed ads.
        if(mNativeAds.isNotEmpty()) {
            for(mNativeAd : NativeAd in mNativeAds) {
                mNativeAd.destroy()
            }
            mNativeAds.clear()
            viewModel.clearNativeAds()
        }
        super.onDestroy()
    }

}
