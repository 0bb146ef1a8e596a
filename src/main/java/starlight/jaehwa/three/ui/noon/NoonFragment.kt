/*
 * Shows the noon medicine list and the screen's actions on it. onCreateView builds a view model
 * from the medicine database DAO, binds a RecyclerView through Adapter, and observes the view
 * model's LiveData to fill the list, toggle the intro panel, update bottom-navigation badges and
 * navigate. A tap stores a pending detail id in the view model, which the navDetailMedicine
 * observer turns into navigation and then clears. A long press opens an action dialog, and a swipe
 * goes through SwipeToTakeCallback. A SoundPool for the "taken" sound is built in onCreateView,
 * released in onStop and rebuilt in onResume, and native ads are requested once the list first
 * fills and are destroyed in onDestroy.
 */
package starlight.jaehwa.three.ui.noon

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
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.databinding.FragmentNoonBinding
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.RecyclerViewListener
import starlight.jaehwa.three.utils.SwipeToTakeCallback
import starlight.jaehwa.three.utils.printHexBinary

class NoonFragment : Fragment() {

    /**
     * Guards SoundPool creation so that onCreateView and onResume build a pool only when none is
     * live; onStop sets it back to false after releasing the pool.
     */
    private var isTakenSoundPool: Boolean = false
    /**
     * Sound id returned by SoundPool.load for R.raw.eat; it belongs to the pool that loaded it, so
     * it is reloaded every time the pool is rebuilt.
     */
    private var takenSound: Int = 0
    private lateinit var audioAttributes: AudioAttributes
    private lateinit var takenSoundPool: SoundPool
    /**
     * Kept so onResume can hand a rebuilt pool and sound id to the swipe callback; it is assigned
     * in onCreateView, which runs before onResume.
     */
    private lateinit var swipeToTake: SwipeToTakeCallback

    private lateinit var viewModel: NoonFragmentViewModel

    /**
     * Size of the latest non-empty list, passed to loadNativeAdsSmall to size the ad request.
     */
    private var listCount: Int = 0

    private lateinit var extrasArchive: FragmentNavigator.Extras
    private lateinit var extrasFAB: FragmentNavigator.Extras
    private lateinit var extrasWeek: FragmentNavigator.Extras

    /**
     * Rebuilt on every long press so the pressed card becomes the shared element for the edit
     * screen.
     */
    private lateinit var extrasLong: FragmentNavigator.Extras

    private lateinit var mNavController: NavController

    private lateinit var bottom: BottomNavigationView

    private lateinit var adapter: Adapter

    /**
     * Card tapped last; the navDetailMedicine observer uses it as the shared element, so the tap
     * listener sets it before calling setNavDetail.
     */
    private lateinit var cardView: View
    private lateinit var cardViewLong: View

    /**
     * Ads owned by this fragment; they are destroyed before each new batch loads and again in
     * onDestroy.
     */
    private val mNativeAds: MutableList<NativeAd> = ArrayList()

    //전환 효과 설정 후 아래쪽 탭바 표시
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        }
        // bottom is assigned in onCreateView, which runs before this, and showing it here restores
        // the bar that dialog item 1 hides before opening the calendar.
        bottom.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The enter transition waits for at most motion_duration_delay milliseconds, after which
        // it starts on its own.
        postponeEnterTransition(
            resources.getInteger(R.integer.motion_duration_delay).toLong(),
            TimeUnit.MILLISECONDS)

        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao

        val viewModelFactory = NoonFragmentViewModelFactory(dataSource,application)

        val binding: FragmentNoonBinding =
            DataBindingUtil.inflate(inflater,R.layout.fragment_noon,container,false)

        val sharedElementTransitionName = resources.getString(R.string.AddTransitionName)
        val sharedElementTransitionNameWeek = getString(R.string.WeekCalendarTransitionName)

        extrasFAB =
            FragmentNavigatorExtras(binding.floatingActionButtonNoon to sharedElementTransitionName)
        extrasWeek =
            FragmentNavigatorExtras(binding.toolbarNoon to sharedElementTransitionNameWeek)

        // The bottom navigation belongs to the activity layout, so it is looked up through the
        // activity rather than the binding.
        bottom = requireActivity().findViewById(R.id.bottom_navigation)

        viewModel = ViewModelProvider(this,viewModelFactory).get(NoonFragmentViewModel::class.java)

        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()

        // On the first call the flag is false, so the pool is built once here and skipped while a
        // live pool remains.
        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }

        val clickListenerCard: (view: View, medicineId: Long) -> Unit = { view: View, medicineId: Long ->
            cardView = view
            viewModel.setNavDetail(medicineId)
        }

        // Builds a dialog whose item positions are fixed: 0 take or untake, 1 calendar, 2 edit, 3
        // archive, 4 pin or unpin; the when below maps these same indices, so adding or reordering
        // an item must change both.
        val clickListenerLong: (view: View, medicine: MedicineInfo) -> Unit = { view: View, medicine : MedicineInfo ->

            cardViewLong = view

            val AddTransitionName = getString(R.string.AddTransitionName)

            extrasLong = FragmentNavigatorExtras(cardViewLong to AddTransitionName)

            val CalendarTransitionName = getString(R.string.CalendarTransitionName)

            val calendarExtrasLong = FragmentNavigatorExtras(cardViewLong to CalendarTransitionName)

            var isTook = false

            val items = ArrayList<CharSequence>()

            if(medicine.medicineTakenNoon == 1){
                // isTook captures the taken state when the dialog opens, and item 0 acts on that
                // snapshot, not on the current row.
                items.add(getString(R.string.NotTakenFAB))
                isTook = true
            }else{
                items.add(getString(R.string.TakenFAB))
            }

            items.add(getString(R.string.dialog_list_calendar))
            items.add(getString(R.string.Menu_Edit))
            items.add(getString(R.string.Menu_Archive))

            var isPinned = false

            if(medicine.medicineNoonIsPin){
                items.add(requireActivity().getString(R.string.unpin))
                isPinned = true
            }else{
                items.add(requireActivity().getString(R.string.pin))
            }

            val itemsLast = items.toTypedArray()

            MaterialAlertDialogBuilder(requireActivity())
                .setItems(
                    itemsLast
                ) { _, which ->
                    when (which) {
                        // Clears or sets the taken state for the medicine's id; the sound plays
                        // only when marking it taken.
                        0 -> if(isTook){
                                viewModel.clearTook(medicine.medicineId)
                            }else{
                                viewModel.setTook(medicine.medicineId)
                                takenSoundPool.play(takenSound, 0.6F, 0.6F, 0, 0, 1F)
                            }
                        1 ->{
                            // The calendar screen is shown without the bottom bar; onViewCreated
                            // makes it visible again on return.
                            bottom.visibility = View.GONE
                            reenterTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, true
                            ).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }
                            exitTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, false
                            ).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }
                            //CalendarFragment
                            mNavController.navigate(NoonFragmentDirections.actionNoonFragmentToCalendarFragment(medicine.medicineId),calendarExtrasLong)
                        }
                        2 -> {
                            reenterTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, true
                            ).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }
                            exitTransition = MaterialSharedAxis(
                                MaterialSharedAxis.Z, false
                            ).apply {
                                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                            }
                            // Passes the pressed medicine with a last argument of 2, where the add
                            // button passes null and 0, and the card serves as the shared element.
                            mNavController.navigate(
                                NoonFragmentDirections.actionNoonFragmentToAddMedicineFragment(
                                    2,
                                    medicine,
                                    2
                                ), extrasLong
                            )
                        }
                        3 -> {
                            viewModel.setArchive(medicine.medicineId)
                            val snackBar =
                                Snackbar.make(requireView(),getString(R.string.SnackBar_archive), Snackbar.LENGTH_LONG)
                            val snackBarView = snackBar.view
                            val textView = snackBarView.findViewById<TextView>(R.id.snackbar_text)
                            // Up to five lines of 18sp text, so a longer archive message is not
                            // cut at the snackbar's default line limit.
                            textView.maxLines = 5
                            textView.textSize = 18f
                            snackBar.show()
                        }
                        4 -> {
                            if (isPinned) {
                                viewModel.clearPin(medicine.medicineId)
                            } else {
                                viewModel.setPin(medicine.medicineId)
                            }
                        }
                    }
                }
                .setTitle(medicine.medicineName)
                .show()
        }

        // Bundles the tap and long-press lambdas so the adapter can attach them to each row.
        val clickListener = RecyclerViewListener(clickListenerCard,clickListenerLong)

        adapter = Adapter(clickListener,2)

        // Scroll-state restoration waits until the adapter holds items, so it is not used up on an
        // empty first frame.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        mNavController = findNavController()

        viewModel.getBadge()

        //툴바 적용
        val toolbar = binding.toolbarNoon
        toolbar.title = getString(R.string.bottom_noon)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)

        val sharedElementTransitionNameArchive = getString(R.string.ArchiveListTransitionName)
        // The toolbar is the shared element for the archive-list transition and is used by
        // Menu_Archive.
        extrasArchive = FragmentNavigatorExtras(binding.toolbarNoon to sharedElementTransitionNameArchive)

        binding.noonFragmentViewModel = viewModel
        // Lets the layout's LiveData bindings update with, and stop at, the view's lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        //리사이클러뷰 어댑터 연결
        val recyclerView = binding.RecyclerViewNoonInfo
        recyclerView.adapter = adapter

        //스와이프기능 적용
        val pendingIntent = viewModel.widgetPendingIntent

        // The callback gets the DAO, widget intent, pool and sound id directly, so a swipe marks a
        // dose without going through the view model; because it keeps this pool, onResume must
        // replace it after onStop.
        val callback = SwipeToTakeCallback(dataSource, pendingIntent, application,requireActivity(),takenSoundPool,takenSound)
        swipeToTake = callback
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        //약 추가 버튼
        binding.floatingActionButtonNoon.setOnClickListener {
            exitTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
            reenterTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
            // Opens the add screen with no medicine and a last argument of 0, unlike the edit path
            // in dialog item 2.
            mNavController.navigate(NoonFragmentDirections
                .actionNoonFragmentToAddMedicineFragment(2,null,0),extrasFAB)
        }

        //처음사용자 인트로
        viewModel.initIntro.observe(viewLifecycleOwner) { initIntro ->
            if (initIntro == true) {
                binding.IntroNoonConstraint.visibility = View.VISIBLE
                binding.imageViewNoonIntro.visibility = View.VISIBLE
                binding.textViewNoonIntro.visibility = View.VISIBLE
            } else {
                binding.IntroNoonConstraint.visibility = View.GONE
                binding.imageViewNoonIntro.visibility = View.GONE
                binding.textViewNoonIntro.visibility = View.GONE
            }
        }

        viewModel.nativeAdsList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setAdsOneList(it)
            }
        }


        // For a null or empty list the intro is turned on and the adapter is cleared 100 ms later
        // on the main looper; otherwise each id gets a took check and the list goes to the
        // adapter.
        viewModel.medicineInfoS.observe(viewLifecycleOwner) { medicineInfos ->
            if (medicineInfos == null || medicineInfos.isEmpty()) {
                viewModel.setIntro()
                Handler(Looper.getMainLooper()).postDelayed({ adapter.submitList(null) }, 100L)
            } else {
                for (index in medicineInfos.indices) {
                    viewModel.initTookCheck(medicineInfos[index].medicineId)
                }
                adapter.setList(medicineInfos.toMutableList())
                listCount = if (medicineInfos.isEmpty()) 0 else medicineInfos.size

                // Ads load only when the intro flag is still on, that is when the list first turns
                // non-empty, and only while no ads are held, so later list emissions don't request
                // again.
                if (viewModel.initIntro.value!!) {
                    viewModel.clearIntro()
                    if (mNativeAds.isEmpty()) { loadNativeAdsSmall(listCount) }
                }
                // Example: an emission of 7 medicines sets listCount to 7, and if the intro was
                // showing, loadNativeAdsSmall(7) asks for 7 / 3 = 2 ads.
                adapter.initSubmitList(medicineInfos)

            }
        }

        viewModel.navDetailMedicine.observe(viewLifecycleOwner) {
            if (null != it) {

                exitTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                // Pairs the elevation-scale exit with a matching reenter for the return from the
                // details screen.
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }

                val sharedElementTransitionName =
                    getString(R.string.medicine_card_detail_transition_name)

                val extras = FragmentNavigatorExtras(cardView to sharedElementTransitionName)
                mNavController.navigate(
                    NoonFragmentDirections.actionNoonFragmentToDetailsFragment(2,it),
                    extras
                )
                // Clearing the id after navigating keeps the retained LiveData value from
                // navigating again when the view is recreated on return.
                viewModel.clearNavDetail()
            }
        }

        viewModel.badgeMorning.observe(viewLifecycleOwner){badge->
            val bottomBadgeMorning = bottom.getOrCreateBadge(R.id.morningFragment)
            // A count of 0 hides the badge and any other count shows it, for example 3 shows "3";
            // the other tabs' observers follow the same rule.
            bottomBadgeMorning.isVisible = badge == null || badge != 0
            bottomBadgeMorning.number = badge!!
        }

        viewModel.badgeNoon.observe(viewLifecycleOwner){badge->
            val bottomBadgeNoon = bottom.getOrCreateBadge(R.id.noonFragment)
            bottomBadgeNoon.isVisible = badge == null || badge != 0
            bottomBadgeNoon.number = badge!!
        }

        viewModel.badgeEvening.observe(viewLifecycleOwner){badge->
            val bottomBadgeEvening = bottom.getOrCreateBadge(R.id.eveningFragment)
            bottomBadgeEvening.isVisible = badge == null || badge != 0
            bottomBadgeEvening.number = badge!!
        }

        viewModel.badgeEtc.observe(viewLifecycleOwner){badge->
            val bottomBadgeEtc = bottom.getOrCreateBadge(R.id.etcFragment)
            bottomBadgeEtc.isVisible = badge == null || badge != 0
            bottomBadgeEtc.number = badge!!
        }


        //뷰 타입 1은 재활용하지 않음
        recyclerView.recycledViewPool.setMaxRecycledViews(1,0)

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)

        return binding.root
    }


    override fun onStop() {
        // Releases the pool and its loaded sound while the screen is not visible; resetting the
        // flag makes onResume build a new one.
        takenSoundPool.release()
        isTakenSoundPool = false
        super.onStop()
    }

    override fun onResume() {
        // After onStop the old pool and sound id are gone, so both are rebuilt and passed to the
        // swipe callback, which would otherwise keep the released pool.
        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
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
     * Each entry sets its transitions before navigating; settings sets only a reenter transition,
     * and every path returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.Menu_Archive -> {
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                mNavController.navigate(NoonFragmentDirections
                    .actionNoonFragmentToArchiveListFragment(),extrasArchive)
            }
            R.id.Menu_WeekCalendar -> {
                exitTransition = MaterialElevationScale(false).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                reenterTransition = MaterialElevationScale(true).apply {
                    duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                }
                mNavController.navigate(NoonFragmentDirections
                    .actionNoonFragmentToWeekCalendarFragment(),extrasWeek)
            }
            R.id.Menu_settings -> {
                reenterTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
                        duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                    }
                mNavController.navigate(NoonFragmentDirections
                    .actionNoonFragmentToSettingsFragment())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //광고 로딩 함수
    private fun loadNativeAdsSmall(historyInfoCount : Int) {

        // Only the newest observer stays, so each settings emission loads one batch.
        viewModel.settingInfo.removeObservers(viewLifecycleOwner)
        viewModel.settingInfo.observe(viewLifecycleOwner) { settingsInfo ->
            if (settingsInfo != null) {
                // Ads load only when the hex form of settingsEtcText differs from the
                // R.string.starlight string; if they match, nothing is requested.
                if (getString(R.string.starlight) != printHexBinary(settingsInfo.settingsEtcText)) {

                    //기존 광고 초기화
                    mNativeAds.forEach { it.destroy() }
                    mNativeAds.clear()

                    // Declared lateinit because the forNativeAd lambda refers to the loader before
                    // build returns; the lambda runs only after loadAds, when it is set.
                    lateinit var adLoader: AdLoader
                    val videoOptions =
                        VideoOptions.Builder().setStartMuted(true).build()
                    val adOptions: NativeAdOptions =
                        NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    adLoader = AdLoader.Builder(requireActivity(), AD_UNIT)
                        .forNativeAd { nativeAd ->
                            mNativeAds.add(nativeAd)
                            // isLoading turns false when the last ad of the batch arrives, so the
                            // view model gets the list once per batch rather than once per ad.
                            if (!adLoader.isLoading) {
                                viewModel.setNativeAds(mNativeAds)
                            }
                        }
                        .withAdListener(object : AdListener() {
                        })
                        .withNativeAdOptions(adOptions)
                        .build()

                    //아이템 3개당 광고 1개, 최대 5개
                    var AdsNumber: Int = historyInfoCount / 3
                    // One ad per three items, capped at five: 7 items give 2, 20 give 6 which caps
                    // to 5, and 2 give 0, so no request is made.
                    if(AdsNumber > 5){
                        AdsNumber = 5
                    }
                    if(AdsNumber != 0){
                        val adRequest = AdRequest.Builder().build()
                        adLoader.loadAds(adRequest, AdsNumber)
                    }
                }
            }
        }
    }

    //어댑터 종료 작업
    override fun onDestroyView() {
        adapter.clearJob()
        super.onDestroyView()
    }

    //광고 종료 작업
    override fun onDestroy() {
        // Destroys every held ad and also empties the view model's copy, since the view model
        // outlives this fragment and still refers to the same ads.
        if (mNativeAds.isNotEmpty()) {
            for (ad in mNativeAds) {
                ad.destroy()
            }
            mNativeAds.clear()
            viewModel.clearNativeAds()
        }
        super.onDestroy()
    }

    /**
     * Holds the ad unit id passed to AdLoader.Builder in loadNativeAdsSmall.
     */
    companion object {
        //광고 단위 아이디
        private var AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }

}
