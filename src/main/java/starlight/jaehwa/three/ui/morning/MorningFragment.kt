/*
 * Shows the morning medicine list in a RecyclerView. A ViewModel backed by the medicine database
 * feeds the list, and taps, long presses, swipes, the floating button and toolbar menu items lead
 * either to other screens or to ViewModel updates. onCreateView wires everything: it finds the
 * activity's bottom navigation, creates the ViewModel, a SoundPool for the taken sound, the
 * adapter with its callbacks and a swipe helper sharing that SoundPool, then observes the list,
 * intro, ads, navigation and badge LiveData. The SoundPool is released in onStop and rebuilt in
 * onResume or the next onCreateView, and native ads are destroyed in onDestroy. Before each
 * navigation the fragment sets its own exit or reenter transitions.
 */
package starlight.jaehwa.three.ui.morning

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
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
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.material.transition.MaterialSharedAxis

import java.util.concurrent.TimeUnit

import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.FragmentMorningBinding
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.RecyclerViewListener
import starlight.jaehwa.three.utils.SwipeToTakeCallback
import starlight.jaehwa.three.utils.printHexBinary

class MorningFragment : Fragment() {

    private lateinit var adapter: Adapter
    /**
     * Bottom navigation owned by the activity, so changes here affect every screen; it is hidden
     * before the calendar navigation and shown again in onViewCreated.
     */
    private lateinit var bottom: BottomNavigationView
    private lateinit var mNavController: NavController
    /**
     * Set by the tap callback before setNavDetail is called, and read later by the
     * navDetailMedicine observer as the shared element, so it must be assigned before that
     * observer fires.
     */
    private lateinit var cardView: View
    private lateinit var cardViewLong: View
    /**
     * Built in onCreateView from the toolbar, and used only when the archive menu item is chosen.
     */
    private lateinit var extrasArchive: FragmentNavigator.Extras
    private lateinit var extrasFAB: FragmentNavigator.Extras
    private lateinit var extrasWeek: FragmentNavigator.Extras
    /**
     * Rebuilt on every long press, so edit navigation always uses the card that was pressed last.
     */
    private lateinit var extrasLong: FragmentNavigator.Extras
    private lateinit var viewModel: MorningFragmentViewModel
    /**
     * Replaced whenever onResume or onCreateView finds isTakenSoundPool false; SwipeToTakeCallback
     * holds a reference that onResume updates.
     */
    private lateinit var takenSoundPool : SoundPool
    private lateinit var swipeToTake: SwipeToTakeCallback
    private lateinit var audioAttributes : AudioAttributes
    /**
     * Guards against building a second pool: onStop sets it false, and whichever of onCreateView
     * or onResume runs next builds the pool and sets it true.
     */
    private var isTakenSoundPool = false
    /**
     * Sound id returned by load; it only plays on the pool that loaded it, so it is reloaded
     * together with each new pool.
     */
    private var takenSound = 0
    /**
     * Collects ads across AdLoader callbacks; it is emptied before each new batch and in
     * onDestroy.
     */
    private val mNativeAds: MutableList<NativeAd> = java.util.ArrayList()
    private var listCount = 0


    /**
     * Sets Z-axis enter and exit transitions each time the view is created, which overrides any
     * exit transition chosen before an earlier navigation. It also makes the bottom navigation
     * visible again, because the calendar path hides it. bottom is already assigned at this point
     * because onCreateView runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        bottom.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The timeout form starts the enter transition after the resource delay if nothing starts
        // it sooner.
        postponeEnterTransition(resources.getInteger(R.integer.motion_duration_delay).toLong(), TimeUnit.MILLISECONDS)

        val binding = DataBindingUtil.inflate<FragmentMorningBinding>(
            inflater,
            R.layout.fragment_morning,
            container,
            false
        )
        bottom = requireActivity().findViewById(R.id.bottom_navigation)
        val application = requireNotNull(requireActivity()).application
        // The same DAO is passed to the ViewModel factory and to SwipeToTakeCallback, so list
        // changes and swipes work on one data source.
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory = MorningFragmentViewModelFactory(dataSource, application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(MorningFragmentViewModel::class.java)
        val addTransitionName = getString(R.string.AddTransitionName)
        // Kept in a field because onResume needs these attributes to rebuild the pool.
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // When the view is recreated after onStop, the flag is false, so the pool is built here
        // before SwipeToTakeCallback is constructed below; onResume then sees the flag set and
        // skips its own rebuild.
        if (!isTakenSoundPool){
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            // Loads the raw sound with priority 1; the returned id is what play and the swipe
            // callback use.
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }
        extrasFAB = FragmentNavigatorExtras(
            binding.floatingActionButtonMorning to addTransitionName
        )
        val weekTransitionName = getString(R.string.WeekCalendarTransitionName)
        extrasWeek = FragmentNavigatorExtras(
            binding.toolbarMorning to weekTransitionName
        )

        // The tap callback only records the card and posts the id to the ViewModel; the actual
        // navigation happens in the navDetailMedicine observer. The long-press callback builds the
        // action dialog.
        adapter = Adapter(
            RecyclerViewListener(
                { view, medicineId ->
                    cardView = view
                    viewModel.setNavDetail(medicineId)
                }, { view, info ->
                    cardViewLong = view
                    val addTransitionNameLong = getString(R.string.AddTransitionName)
                    extrasLong = FragmentNavigatorExtras(
                        cardViewLong to addTransitionNameLong
                    )
                    val calendarTransitionNameLong = getString(R.string.CalendarTransitionName)
                    val extrasCalendar = FragmentNavigatorExtras(
                        cardViewLong to calendarTransitionNameLong
                    )

                    // The dialog always has five entries in a fixed order, because each if/else
                    // adds exactly one: taken toggle, calendar, edit, archive, pin toggle. The
                    // which index in setItems relies on this order.
                    val dialogItem: MutableList<String> = mutableListOf()

                    val pinMenu : String
                    val takenMenu : String
                    // Captured when the dialog opens, so item 0 acts on the state shown in its
                    // label. For example, a value of 1 shows NotTakenFAB, and choosing it calls
                    // clearTook.
                    val tookMorning = info.medicineTakenMorning == 1
                    if (tookMorning) {
                        takenMenu = getString(R.string.NotTakenFAB)
                        dialogItem.add(takenMenu)
                    } else {
                        takenMenu = getString(R.string.TakenFAB)
                        dialogItem.add(takenMenu)
                    }
                    val calendarMenu = getString(R.string.dialog_list_calendar)
                    dialogItem.add(calendarMenu)
                    val editMenu = getString(R.string.Menu_Edit)
                    dialogItem.add(editMenu)
                    val archiveMenu = getString(R.string.Menu_Archive)
                    dialogItem.add(archiveMenu)
                    // Captured like tookMorning, so item 4 calls clearPin when the label read
                    // unpin and setPin when it read pin.
                    val pinned = info.medicineMorningIsPin
                    if (pinned){
                        pinMenu = requireActivity().getString(R.string.unpin)
                        dialogItem.add(pinMenu)
                    } else {
                        pinMenu = requireActivity().getString(R.string.pin)
                        dialogItem.add(pinMenu)
                    }

                    val listItem: Array<CharSequence> = dialogItem.toTypedArray()
                    MaterialAlertDialogBuilder(requireActivity())
                        .setItems(listItem) { _, which ->
                            when(which) {
                                0 -> {
                                    if (tookMorning){
                                        viewModel.clearTook(info.medicineId)
                                    } else {
                                        viewModel.setTook(info.medicineId)
                                        // The sound plays only when marking taken, never when
                                        // clearing: volume 0.6 on both channels, priority 0, no
                                        // loop, normal rate.
                                        takenSoundPool.play(takenSound,0.6f,0.6f,0,0,1.0f)
                                    }
                                }
                                1 -> {
                                    // Hides the shared bottom navigation for the calendar screen;
                                    // onViewCreated shows it again when this fragment's view is
                                    // rebuilt.
                                    bottom.visibility = View.GONE
                                    exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z,false).apply {
                                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                                    }
                                    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true).apply {
                                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                                    }
                                    mNavController.navigate(
                                        MorningFragmentDirections.actionMorningFragmentToCalendarFragment(
                                            info.medicineId
                                        ), extrasCalendar
                                    )
                                }
                                2 -> {
                                    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true).apply {
                                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                                    }
                                    exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z,false).apply {
                                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                                    }
                                    // Passes the long-pressed info with two ints; the floating
                                    // button path passes null and 0 instead.
                                    val action = MorningFragmentDirections
                                        .actionMorningFragmentToAddMedicineFragment(1, info, 2)
                                    mNavController.navigate(action, extrasLong)
                                }
                                3 -> {
                                    // The Snackbar is attached to this fragment's view, so it is
                                    // shown here after the archive request is made.
                                    viewModel.setArchive(info.medicineId)
                                    Snackbar.make(
                                        requireView(),
                                        getString(R.string.SnackBar_archive),
                                        Snackbar.LENGTH_LONG
                                    ).apply {
                                        this.view.findViewById<TextView>(R.id.snackbar_text).apply {
                                            maxLines = 5 // 최대 5줄까지
                                            textSize = 18F // 글씨 크기
                                        }
                                    }.show()
                                }
                                4 -> {
                                    if (pinned){
                                        viewModel.clearPin(info.medicineId)
                                    } else {
                                        viewModel.setPin(info.medicineId)
                                    }
                                }
                            }
                        }
                        .setTitle(info.medicineName)
                        .show()
                }
            ), 1
        ).apply {
            // Holds back restoring the saved scroll position until the adapter has items, so a
            // restored position is not used up by an empty first list.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // The callbacks above reach mNavController only when invoked, which is after this
        // assignment.
        mNavController = this.findNavController()
        val recyclerView = binding.RecyclerViewMorningInfo
        recyclerView.adapter = adapter
        val widgetPendingIntent = viewModel.widgetPendingIntent
        // The callback receives the pool and sound id as they are now; onResume swaps in new ones
        // after each rebuild.
        val itemTouchHelper = ItemTouchHelper(
            SwipeToTakeCallback(
                dataSource,
                widgetPendingIntent,
                application,
                requireActivity(),
                takenSoundPool,
                takenSound
            ).also { swipeToTake = it }
        )
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // Asks the ViewModel for badge counts, which arrive through the four badge observers
        // below.
        viewModel.getBadge()
        val toolbar = binding.toolbarMorning
        toolbar.title = getString(R.string.bottom_morning)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        binding.morningFragmentViewModel = viewModel
        // Uses the view lifecycle so binding updates stop when the view is destroyed while the
        // fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val archiveTransition = getString(R.string.ArchiveListTransitionName)
        extrasArchive = FragmentNavigatorExtras(
            binding.toolbarMorning to archiveTransition
        )

        // The floating button opens the add screen with an empty medicine and uses the button as
        // the shared element.
        binding.floatingActionButtonMorning.setOnClickListener {
            exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z,false).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
            reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,true).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }
            val action = MorningFragmentDirections
                .actionMorningFragmentToAddMedicineFragment(1, null, 0)
            mNavController.navigate(action, extrasFAB)
        }

        // The intro container, image and text are shown and hidden together by this single flag.
        viewModel.initIntro.observe(viewLifecycleOwner,{
            if (it) {
                binding.let {
                    it.IntroMorningConstraint.visibility = View.VISIBLE
                    it.imageViewMorningIntro.visibility = View.VISIBLE
                    it.textViewMorningIntro.visibility = View.VISIBLE
                }
            } else {
                binding.let {
                    it.IntroMorningConstraint.visibility = View.GONE
                    it.imageViewMorningIntro.visibility = View.GONE
                    it.textViewMorningIntro.visibility = View.GONE
                }
            }
        })

        // Null emissions are ignored, so the adapter keeps its last ads until a new list arrives.
        viewModel.nativeAdsList.observe(viewLifecycleOwner,{
            it?.apply {
                adapter.setAdsOneList(this)
            }
        })

        // A null or empty list switches to the intro and clears the adapter 100 ms later on the
        // main looper. Any other list is checked for taken state item by item and then handed to
        // the adapter.
        viewModel.medicineInfoS.observe(viewLifecycleOwner,{
            if (it.isNullOrEmpty()) {
                viewModel.setIntro()
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.submitList(null)
                }, 100)
            } else {
                for (i in it.indices) viewModel.initTookCheck(it[i].medicineId)
                adapter.setList(it.toMutableList())
                // Only non-empty lists reach here, so this is the item count: seven medicines give
                // 7.
                listCount = if (it.isEmpty()) 0 else it.size
                // Ads are requested only when leaving the intro state and only while none are
                // held, so later list updates do not reload them.
                if (viewModel.initIntro.value!!) {
                    viewModel.clearIntro()
                    if (mNativeAds.isEmpty()) loadNativeAdsSmall(listCount)
                }
                adapter.initSubmitList(it)
            }
        })

        // Navigates to details with the recorded card as the shared element, then clears the value
        // so that observing again does not navigate a second time.
        viewModel.navDetailMedicine.observe(viewLifecycleOwner,{
            it?.let {
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                val cardTransitionName = getString(R.string.medicine_card_detail_transition_name)
                val extras = FragmentNavigatorExtras(
                    cardView to cardTransitionName
                )
                mNavController.navigate(
                    MorningFragmentDirections.actionMorningFragmentToDetailsFragment(1,it), extras
                )
                viewModel.clearNavDetail()
            }
        })
        // A count of 0 hides the badge, while any other value is shown. For example, 3 displays 3
        // and 0 hides it; the other three badges follow the same rule.
        viewModel.badgeMorning.observe(viewLifecycleOwner,{
            bottom.getOrCreateBadge(R.id.morningFragment).apply {
                isVisible = (it == null || it != 0)
                number = it
            }
        })
        viewModel.badgeNoon.observe(viewLifecycleOwner,{
            bottom.getOrCreateBadge(R.id.noonFragment).apply {
                isVisible = (it == null || it != 0)
                number = it
            }
        })
        viewModel.badgeEvening.observe(viewLifecycleOwner,{
            bottom.getOrCreateBadge(R.id.eveningFragment).apply {
                isVisible = (it == null || it != 0)
                number = it
            }
        })
        viewModel.badgeEtc.observe(viewLifecycleOwner,{
            bottom.getOrCreateBadge(R.id.etcFragment).apply {
                isVisible = (it == null || it != 0)
                number = it
            }
        })


        // Holders of view type 1 are never kept in the recycled pool, so each one is created new.
        recyclerView.recycledViewPool.setMaxRecycledViews(1,0)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Releases the pool; until onResume replaces it, the swipe callback still points at this
     * released pool.
     */
    override fun onStop() {
        takenSoundPool.release()
        isTakenSoundPool = false
        super.onStop()
    }

    /**
     * Rebuilds the pool only if onStop released it and onCreateView did not already rebuild it.
     */
    override fun onResume() {
        if (!isTakenSoundPool){
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
            // The swipe callback must get the new pool and id, or swipes would play through the
            // released pool.
            swipeToTake.soundPool = takenSoundPool
            swipeToTake.sound = takenSound
        }
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.title_menu, menu)
    }

    /**
     * The result of super is returned whether or not one of the three ids matched.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Menu_WeekCalendar -> {
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                mNavController.navigate(
                    MorningFragmentDirections.actionMorningFragmentToWeekCalendarFragment(), extrasWeek
                )
            }
            R.id.Menu_Archive -> {
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                mNavController.navigate(
                    MorningFragmentDirections.actionMorningFragmentToArchiveListFragment(), extrasArchive
                )
            }
            // Settings sets only a reenter transition and passes no extras, so the exit transition
            // is whatever was set last.
            R.id.Menu_settings -> {
                reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z,false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                mNavController.navigate(
                    MorningFragmentDirections.actionMorningFragmentToSettingsFragment()
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loads native ads in response to settingInfo emissions. A load happens when the value is
     * non-null and the printHexBinary form of settingsEtcText differs from the R.string.starlight
     * resource.
     */
    private fun loadNativeAdsSmall(historyInfoCount: Int){
        // Only the newest observer stays, so each settings emission loads one batch.
        viewModel.settingInfo.removeObservers(viewLifecycleOwner)
        viewModel.settingInfo.observe(viewLifecycleOwner,{
            it?.let {
                if(getString(R.string.starlight) != printHexBinary(it.settingsEtcText)){
                    // Ads from an earlier load are destroyed before a new batch is collected, so the
                    // list never mixes two loads.
                    mNativeAds.forEach { it.destroy() }
                    mNativeAds.clear()
                    val vo = VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions = NativeAdOptions.Builder().setVideoOptions(vo).build()
                    // Declared before it is built so the forNativeAd callback can read isLoading
                    // on its own loader.
                    lateinit var adLoader: AdLoader
                    adLoader = AdLoader.Builder(requireActivity(), AD_UNIT)
                        .forNativeAd { unifiedNativeAd: NativeAd ->
                            mNativeAds.add(unifiedNativeAd)
                            // Each ad is added as it arrives, but the list goes to the ViewModel
                            // only once the loader reports it has stopped loading, so the
                            // ViewModel receives the whole batch.
                            if (!adLoader.isLoading) viewModel.setNativeAds(mNativeAds)
                        }
                        .withAdListener(object : AdListener() {})
                        .withNativeAdOptions(adOptions)
                        .build()
                    // one ad per three items, at most five
                    var totalAd = historyInfoCount / 3
                    // Worked numbers: 7 items give 2 ads, 20 items give 6, which is capped to 5,
                    // and 2 items give 0, so no request is sent.
                    if (totalAd > 5) totalAd = 5
                    if (totalAd != 0) adLoader.loadAds(AdRequest.Builder().build(), totalAd)
                }
            }
        })
    }
    /**
     * The adapter is a field that outlives the view, so clearJob runs each time the view is torn
     * down.
     */
    override fun onDestroyView() {
        adapter.clearJob()
        super.onDestroyView()
    }

    /**
     * Destroys the held ads and tells the ViewModel to drop its copy; nothing is done when no ads
     * were loaded.
     */
    override fun onDestroy() {
        if (mNativeAds.isNotEmpty()) {
            for (ad in mNativeAds) {
                ad.destroy()
            }
            mNativeAds.clear()
            viewModel.clearNativeAds()
        }
        super.onDestroy()
    }
    companion object {
        /**
         * Ad unit id passed to AdLoader.Builder for every native ad request.
         */
        private var AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }
}
