/*
 * Shows the evening medicine list in a RecyclerView backed by EveningFragmentViewModel. Taps,
 * long-press menu choices, swipes, the add button and toolbar menu items become view-model updates
 * or navigation with shared-element and Material motion transitions. onCreateView wires the
 * adapter callbacks and SwipeToTakeCallback, and registers observers that drive the intro
 * placeholder, the list, detail navigation, bottom navigation badges and native ads. The dialog
 * and the swipe callback share one taken-sound pool: onStop releases it, and onResume rebuilds it
 * and hands the new pool to the callback. Native ads are requested when the list first fills after
 * the intro was showing, and destroyed in onDestroy.
 */
package starlight.jaehwa.three.ui.evening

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
import starlight.jaehwa.three.databinding.FragmentEveningBinding
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.RecyclerViewListener
import starlight.jaehwa.three.utils.SwipeToTakeCallback
import starlight.jaehwa.three.utils.printHexBinary

class EveningFragment : Fragment() {
    private lateinit var viewModel: EveningFragmentViewModel
    private lateinit var mNavController: NavController
    private lateinit var bottom: BottomNavigationView
    private lateinit var adapter: Adapter
    /**
     * Item view last tapped; set by the click callback just before setNavDetail, then read by the
     * navDetailMedicine observer as the shared element.
     */
    private lateinit var cardView: View
    /**
     * Item view last long-pressed; used as the shared element for the edit and calendar routes
     * chosen from its dialog.
     */
    private lateinit var cardViewLong: View
    private lateinit var extrasFAB: FragmentNavigator.Extras
    private lateinit var extrasLong: FragmentNavigator.Extras
    private lateinit var extrasWeek: FragmentNavigator.Extras
    private lateinit var extrasArchive: FragmentNavigator.Extras
    /**
     * Size of the latest non-empty list, passed to loadNativeAdsSmall to size the ad request.
     */
    private var listCount = 0
    /**
     * Native ads owned by this fragment; they are destroyed before a reload and in onDestroy.
     */
    private var mNativeAds: MutableList<NativeAd> = mutableListOf()
    private lateinit var takenSoundPool: SoundPool
    private lateinit var swipeToTake: SwipeToTakeCallback
    /**
     * Sample id returned by load for the current pool; it is only valid for that pool, so it is
     * reloaded whenever the pool is rebuilt.
     */
    private var takenSound = 0
    /**
     * True while takenSoundPool holds an unreleased pool; it stops a second pool being built and
     * tells onResume to rebuild after onStop.
     */
    private var isTakenSoundPool = false
    private lateinit var audioAttributes: AudioAttributes

    companion object {
        /**
         * Ad unit id passed to AdLoader.Builder when native ads are requested.
         */
        private var AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition waits until it is started or until motion_duration_delay
        // milliseconds pass, whichever comes first.
        postponeEnterTransition(
            resources.getInteger(R.integer.motion_duration_delay).toLong(),
            TimeUnit.MILLISECONDS
        )
        val binding: FragmentEveningBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_evening, container, false)

        // Bottom navigation comes from the host activity's layout; the calendar route hides it and
        // onViewCreated shows it again.
        bottom = requireActivity().findViewById(R.id.bottom_navigation)

        val application = requireActivity().application

        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao

        val viewModelFactory =
            EveningFragmentViewModelFactory(dataSource, application)

        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // and its LiveData keeps its values.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EveningFragmentViewModel::class.java)
        val addTransitionName = resources.getString(R.string.AddTransitionName)
        val weekTransitionName = getString(R.string.WeekCalendarTransitionName)

        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Skips building when a live pool already exists, so a pool made earlier is not replaced
        // and left unreleased.
        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()

            // Loading is asynchronous; a play call that comes before loading finishes produces no
            // sound.
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }

        extrasFAB = FragmentNavigatorExtras(binding.floatingActionButtonEvening to addTransitionName)
        extrasWeek = FragmentNavigatorExtras(binding.toolbarEvening to weekTransitionName) // 주간 캘린더

        // The first callback handles a tap by recording the view and asking the view model for
        // detail navigation; the second builds the long-press action dialog for that item.
        adapter = Adapter(RecyclerViewListener(
            { itemView, itemId ->
                cardView = itemView
                viewModel.setNavDetail(itemId)
            },
            { itemView, medicineItem ->
                cardViewLong = itemView
                val addTransitionNameLong = getString(R.string.AddTransitionName)

                extrasLong = FragmentNavigatorExtras(cardViewLong to addTransitionNameLong)
                val calendarTransitionNameLong = getString(R.string.CalendarTransitionName)
                val extras = FragmentNavigatorExtras(cardViewLong to calendarTransitionNameLong) // 달력

                val menuItems = mutableListOf<CharSequence>()

                // Decides both the label and the action of menu entry 0: an item with
                // medicineTakenEvening of 1 is offered "not taken", any other value is offered
                // "taken".
                val tooked: Boolean
                if (medicineItem.medicineTakenEvening == 1) {
                    menuItems.add(getString(R.string.NotTakenFAB))
                    tooked = true
                } else {
                    menuItems.add(getString(R.string.TakenFAB))
                    tooked = false
                }

                // Entries are added in a fixed order, so the indices in the click handler map as 0
                // taken toggle, 1 calendar, 2 edit, 3 archive, 4 pin toggle.
                menuItems.add(getString(R.string.dialog_list_calendar)) // 달력
                menuItems.add(getString(R.string.Menu_Edit)) // 수정
                menuItems.add(getString(R.string.Menu_Archive)) // 보관함으로 이동

                val checkPin: Boolean
                if (medicineItem.medicineEveningIsPin) {
                    menuItems.add(requireActivity().getString(R.string.unpin)) // 핀 꽂기 해제
                    checkPin = true
                } else {
                    menuItems.add(requireActivity().getString(R.string.pin)) // 핀 꽂기
                    checkPin = false
                }

                val menuArray = menuItems.toTypedArray()

                // which is the index of the chosen entry in menuArray, matching the insertion
                // order above.
                MaterialAlertDialogBuilder(requireActivity())
                    .setItems(menuArray) { dialog, which ->
                        when (which) {
                            0 -> {
                                if (tooked) {
                                    viewModel.clearTook(medicineItem.medicineId)
                                } else {
                                    viewModel.setTook(medicineItem.medicineId)
                                    // The sound plays only when marking as taken, at 0.6 volume on
                                    // both channels, priority 0, no loop, normal rate.
                                    takenSoundPool.play(takenSound, 0.6f, 0.6f, 0, 0, 1f)
                                }
                            }
                            1 -> {
                                // Hidden only for the calendar route; onViewCreated makes it
                                // visible again when this fragment's view returns.
                                bottom.visibility = View.GONE

                                reenterTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                                        duration =
                                            resources.getInteger(R.integer.motion_duration_long)
                                                .toLong()
                                    }

                                // exitTransition 지정, 다른 프래그먼트로 이동시 현재 프래그먼트가 사라지는 방식
                                exitTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                                        duration =
                                            resources.getInteger(R.integer.motion_duration_long)
                                                .toLong()
                                    }
                                // Uses extras built with the calendar transition name, not
                                // extrasLong.
                                mNavController.navigate(
                                    EveningFragmentDirections.actionEveningFragmentToCalendarFragment(
                                        medicineItem.medicineId
                                    ), extras
                                )
                            }

                            2 -> {
                                reenterTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                                        duration =
                                            resources.getInteger(R.integer.motion_duration_long)
                                                .toLong()
                                    }

                                // exitTransition 지정, 다른 프래그먼트로 이동시 현재 프래그먼트가 사라지는 방식
                                exitTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                                        duration =
                                            resources.getInteger(R.integer.motion_duration_long)
                                                .toLong()
                                    }
                                // Edit passes the long-pressed item, where the add button passes
                                // null for the same argument.
                                mNavController.navigate(
                                    EveningFragmentDirections.actionEveningFragmentToAddMedicineFragment(
                                        3,
                                        medicineItem,
                                        2
                                    ), extrasLong
                                )
                            }
                            3 -> {
                                // The snackbar only reports the archive; it offers no undo action.
                                viewModel.setArchive(medicineItem.medicineId)
                                val snackBar = Snackbar.make(
                                    requireView(),
                                    getString(R.string.SnackBar_archive),
                                    Snackbar.LENGTH_LONG
                                )
                                val textView: TextView =
                                    snackBar.view.findViewById(
                                        com.google.android.material.R.id.snackbar_text
                                    )
                                // Lets a long translated message wrap up to five lines;
                                // setTextSize with a float is in sp.
                                textView.maxLines = 5
                                textView.textSize = 18F
                                snackBar.show()
                            }
                            4 -> {
                                // checkPin was captured when the dialog was built, so the toggle
                                // acts on the pin state shown in the menu.
                                if (checkPin) {
                                    viewModel.clearPin(medicineItem.medicineId)
                                } else {
                                    viewModel.setPin(medicineItem.medicineId)
                                }
                            }
                        }
                    }.setTitle(medicineItem.medicineName).show()
            }
        ), 3)

        // 최초로 어탭터를 초기화 할 때 데이터가 비어있는 경우에 발생하는 상태 복원을 방지함.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Assigned here, before any navigation; the callbacks above only run on user input after
        // the view exists.
        mNavController = findNavController()
        binding.eveningFragmentViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView = binding.RecyclerViewEveningInfo
        recyclerView.adapter = adapter

        // 스와이프 복용 기능 추가
        val widgetPendingIntent = viewModel.widgetPendingIntent
        val activity = requireActivity()
        // Gets the same pool and sample id as the dialog; the reference is kept in swipeToTake so
        // onResume can give it a rebuilt pool.
        val swipeToTakeCallback =
            SwipeToTakeCallback(
                dataSource,
                widgetPendingIntent,
                application,
                activity,
                takenSoundPool,
                takenSound
            )
        swipeToTake = swipeToTakeCallback
        val itemTouchHelper = ItemTouchHelper(swipeToTakeCallback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        val archiveTransitionName = getString(R.string.ArchiveListTransitionName) // 보관함 리스트
        extrasArchive = FragmentNavigatorExtras(binding.toolbarEvening to archiveTransitionName)

        // Asks the view model to compute badge counts; the badge observers below push them into
        // the bottom navigation.
        viewModel.getBadge()
        // Making the toolbar the support action bar is what puts the options menu from
        // onCreateOptionsMenu on it, together with setHasOptionsMenu below.
        binding.toolbarEvening.let {
            it.title = getString(R.string.bottom_evening)
            (requireActivity() as AppCompatActivity).setSupportActionBar(it)
        }

        binding.floatingActionButtonEvening.setOnClickListener {
            // exitTransition 지정, 다른 프래그먼트로 이동시 현재 프래그먼트가 사라지는 방식
            exitTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }

            reenterTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
            // The add route passes null as the item, unlike the edit route from the dialog.
            mNavController.navigate(
                EveningFragmentDirections.actionEveningFragmentToAddMedicineFragment(
                    3,
                    null,
                    0
                ),
                extrasFAB
            )
        }

        // The three intro views are always shown or hidden together.
        viewModel.initIntro.observe(viewLifecycleOwner, { initIntro ->
            if (initIntro) {
                binding.IntroEveningConstraint.visibility = View.VISIBLE
                binding.imageViewEveningIntro.visibility = View.VISIBLE
                binding.textViewEveningIntro.visibility = View.VISIBLE
            } else {
                binding.IntroEveningConstraint.visibility = View.GONE
                binding.imageViewEveningIntro.visibility = View.GONE
                binding.textViewEveningIntro.visibility = View.GONE
            }
        })

        viewModel.nativeAdsList.observe(viewLifecycleOwner, { ads ->
            if (ads != null) {
                adapter.setAdsOneList(ads)
            }
        })

        // An empty or null list shows the intro; a non-empty one fills the adapter and may trigger
        // the first ad load.
        viewModel.medicineInfos.observe(viewLifecycleOwner, { list ->
            if (list.isNullOrEmpty()) {
                viewModel.setIntro()
                // The list is cleared 100 ms later on the main looper rather than at once.
                Handler(Looper.getMainLooper()).postDelayed({ adapter.submitList(null) }, 100)
            } else {
                for (item in list) {
                    // Called once per id in the list before it reaches the adapter.
                    viewModel.initTookCheck(item.medicineId)
                }

                adapter.setList(list.toMutableList())
                // In this branch the list is non-empty, so listCount becomes list.size; for
                // example 7 items give 7.
                listCount = list.isEmpty().let {
                    if (it) {
                        0
                    } else {
                        list.size
                    }
                }
                // Needs initIntro to hold a value here; a null value throws a
                // NullPointerException.
                if (viewModel.initIntro.value!!) {
                    viewModel.clearIntro()
                    // Ads are requested only when none are held, so later list changes do not
                    // fetch them again.
                    if (mNativeAds.isEmpty()) {
                        loadNativeAdsSmall(listCount)
                    }
                }
                adapter.initSubmitList(list)
            }

        })

        // Fires after the click callback has set cardView and called setNavDetail, so cardView is
        // the tapped card.
        viewModel.navDetailMedicine.observe(viewLifecycleOwner, { medicine ->
            if (medicine != null) {
                // exitTransition 지정, 다른 프래그먼트로 이동시 현재 프래그먼트가 사라지는 방식
                exitTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                reenterTransition =
                    MaterialElevationScale(true).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }
                val cardTransitionName = getString(R.string.medicine_card_detail_transition_name) // 리싸이클러 뷰 항목
                val extras = FragmentNavigatorExtras(cardView to cardTransitionName)

                mNavController.navigate(
                    EveningFragmentDirections.actionEveningFragmentToDetailsFragment(
                        3,
                        medicine
                    ), extras
                )
                // Reset only after navigating, so the non-null check above gates each detail
                // navigation.
                viewModel.clearNavDetail()
            }
        })

        // Each badge is created on demand and hidden at zero; a count of 3 shows 3, a count of 0
        // hides the badge.
        viewModel.badgeMorning.observe(viewLifecycleOwner, { badgeMorning ->
            bottom.getOrCreateBadge(R.id.morningFragment).let { morningBadge ->
                morningBadge.isVisible = badgeMorning != 0
                morningBadge.number = badgeMorning
            }
        })

        viewModel.badgeNoon.observe(viewLifecycleOwner, { badgeNoon ->
            bottom.getOrCreateBadge(R.id.noonFragment).let { noonBadge ->
                noonBadge.isVisible = badgeNoon != 0
                noonBadge.number = badgeNoon
            }
        })

        viewModel.badgeEvening.observe(viewLifecycleOwner, { badgeEvening ->
            bottom.getOrCreateBadge(R.id.eveningFragment).let { eveningBadge ->
                eveningBadge.isVisible = badgeEvening != 0
                eveningBadge.number = badgeEvening
            }
        })

        viewModel.badgeEtc.observe(viewLifecycleOwner, { badgeEtc ->
            bottom.getOrCreateBadge(R.id.etcFragment).let { etcBadge ->
                etcBadge.isVisible = badgeEtc != 0
                etcBadge.number = badgeEtc
            }
        })

        // Views of type 1 are kept out of the shared pool, so none are reused from it.
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Inflates the toolbar menu whose ids onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.title_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 바텀 네비게이션 바와 같은 레벨의 프래그먼트에서는 Elevation Scale 전환을 사용하지 않음.
        // Axis 전환만 지정해줌.
        enterTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }

        // exitTransition 지정, 다른 프래그먼트로 이동시 현재 프래그먼트가 사라지는 방식
        exitTransition =
            MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            }

        // Restores the bottom navigation that the calendar route hid.
        bottom.visibility = View.VISIBLE
    }

    override fun onStop() {
        // Releasing invalidates takenSound as well, so the flag is cleared and onResume knows to
        // rebuild both.
        takenSoundPool.release()
        isTakenSoundPool = false

        super.onStop()
    }

    override fun onResume() {
        // On first resume the pool from onCreateView is still live and nothing happens; after
        // onStop a new pool is built here.
        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()

            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
            // The swipe callback still holds the released pool, so it gets the new pool and sample
            // id.
            swipeToTake.soundPool = takenSoundPool
            swipeToTake.sound = takenSound
        }

        super.onResume()
    }

    /**
     * Each navigation sets its own transitions first; the result of super is returned whatever
     * item was chosen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.Menu_Archive -> {
                exitTransition =
                    MaterialElevationScale(false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                reenterTransition =
                    MaterialElevationScale(true).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                mNavController.navigate(
                    EveningFragmentDirections.actionEveningFragmentToArchiveListFragment(),
                    extrasArchive
                ) // 보관함
            }
            R.id.Menu_WeekCalendar -> {
                exitTransition =
                    MaterialElevationScale(false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                reenterTransition =
                    MaterialElevationScale(true).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                mNavController.navigate(
                    EveningFragmentDirections.actionEveningFragmentToWeekCalendarFragment(),
                    extrasWeek
                ) // 주간 캘린더
            }
            // Settings navigation passes no shared-element extras and sets only reenterTransition.
            R.id.Menu_settings -> {
                reenterTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }

                mNavController.navigate(EveningFragmentDirections.actionEveningFragmentToSettingsFragment()) // 설정
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each new settings value may trigger one batch load sized from historyInfoCount.
     */
    private fun loadNativeAdsSmall(historyInfoCount: Int) {
        // Only the newest observer stays, so each settings emission loads one batch.
        viewModel.settingInfo.removeObservers(viewLifecycleOwner)
        viewModel.settingInfo.observe(viewLifecycleOwner, { info ->
            if (info != null) {
                // Ads load only when the hex text that printHexBinary makes from the stored
                // settings value differs from the starlight resource string.
                if (getString(R.string.starlight) != printHexBinary(info.settingsEtcText)) {
                    // Earlier ads are destroyed before the new batch so the list only ever holds
                    // the newest load.
                    mNativeAds.forEach { it.destroy() }
                    mNativeAds.clear()

                    val videoOptions = VideoOptions.Builder()
                        .setStartMuted(true)
                        .build()

                    val adOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

                    val builder = AdLoader.Builder(requireActivity(), AD_UNIT)

                    lateinit var adLoader: AdLoader

                    // The callback reads adLoader, which is assigned by the time any ad arrives
                    // because loadAds is only called after build.
                    adLoader = builder.forNativeAd { nativeAd ->
                        mNativeAds.add(nativeAd)
                        // mNativeAds 목록에서 모든 광고를 새로고쳐야 하는 경우 loadAds 호출에 대한 모든 콜백이 반환될 때까지 기다림.
                        if (!adLoader.isLoading) {
                            // The list goes to the view model only once the loader has stopped
                            // loading, after the last callback of the batch.
                            viewModel.setNativeAds(mNativeAds)
                        }
                    }.withAdListener(object : AdListener() {
                    }).withNativeAdOptions(adOptions)
                        .build()

                    // One ad per three items, capped at five: 7 items ask for 2 ads, 20 items give
                    // 6 which is capped to 5, and 2 items give 0.
                    val adCount = historyInfoCount / 3

                    val cappedAdCount = if (adCount > 5) 5 else adCount

                    // With a count of zero no request is made.
                    if (cappedAdCount != 0) {
                        adLoader.loadAds(AdRequest.Builder().build(), cappedAdCount)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Tied to the view's lifetime, so it runs on every view teardown, not only when the
        // fragment is destroyed.
        adapter.clearJob()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clearNativeAds is called on the view model only when this fragment still held ads.
        if (mNativeAds.isNotEmpty()) {
            for (ad in mNativeAds) {
                ad.destroy()
            }
            mNativeAds.clear()
            viewModel.clearNativeAds()
        }
        super.onDestroy()
    }

}
