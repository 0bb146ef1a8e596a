/*
 * Lists medicine records from MedicineDatabase in a RecyclerView, using EtcFragmentViewModel as
 * the data source, and lets the user act on each record. A short click opens the details screen. A
 * long press opens a dialog to mark the record taken, open its calendar, edit, archive or pin it,
 * and a swipe is handled by SwipeToTakeCallback. onCreateView wires the ViewModel, adapter,
 * observers and navigation. One SoundPool is shared with the swipe callback: it is released in
 * onStop and rebuilt in onResume, and the callback is handed the new pool each time. Native ads
 * are loaded once the first non-empty list arrives and are passed to the adapter through the
 * ViewModel, while LiveData observers keep the bottom-navigation badge counts current.
 */
package starlight.jaehwa.three.ui.etc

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
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.databinding.FragmentEtcBinding
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.RecyclerViewListener
import starlight.jaehwa.three.utils.SwipeToTakeCallback
import starlight.jaehwa.three.utils.printHexBinary

class EtcFragment : Fragment() {

    /**
     * Kept as a field so onResume can rebuild the SoundPool with the same attributes after onStop
     * has released the old one.
     */
    private lateinit var audioAttributes: AudioAttributes
    /**
     * True only while takenSoundPool holds a pool that has not been released; onStop clears it and
     * onResume or onCreateView sets it again.
     */
    private var isTakenSoundPool = false
    private lateinit var viewModel: EtcFragmentViewModel
    private lateinit var bottom: BottomNavigationView
    private lateinit var adapter: Adapter
    private lateinit var takenSoundPool: SoundPool
    private lateinit var swipeToTake: SwipeToTakeCallback
    /**
     * Sound ID returned by SoundPool.load, valid only for the pool that produced it, so it is
     * replaced whenever the pool is rebuilt.
     */
    private var takenSound = 0
    /**
     * Set by the short-click handler just before setNavDetail, then read by the navDetailMedicine
     * observer as the shared element, so it must be assigned before that observer fires.
     */
    private lateinit var cardView: View
    private lateinit var cardViewLong: View
    private lateinit var extrasWeek: FragmentNavigator.Extras
    private lateinit var extrasArchive: FragmentNavigator.Extras
    private lateinit var extrasFAB: FragmentNavigator.Extras
    private lateinit var extrasLong: FragmentNavigator.Extras
    /**
     * Taken once in onCreateView and used by every navigation call below.
     */
    private lateinit var mNavController: NavController
    /**
     * Number of medicines in the latest non-empty list, used to size the ad request.
     */
    private var listCount = 0

    //ad
    private val mNativeAds: MutableList<NativeAd> = mutableListOf()

    companion object {
        private var AD_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared-axis Z transitions are set here, after the view exists, as the default enter and
        // exit for this fragment.
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        enterTransition.duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        setEnterTransition(enterTransition)

        val exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        exitTransition.duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        setExitTransition(exitTransition)

        // Shows the bottom bar again on every view creation, because the calendar route hides it
        // before navigating away.
        bottom.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Holds off the enter transition until startPostponedEnterTransition is called or the
        // resource delay in milliseconds has passed, whichever comes first.
        postponeEnterTransition(
            resources.getInteger(R.integer.motion_duration_delay).toLong(),
            TimeUnit.MILLISECONDS
        )

        val binding: FragmentEtcBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_etc, container, false
        )

        // The bottom navigation belongs to the host activity, not to this layout, so it is looked
        // up there.
        bottom = requireActivity().findViewById(R.id.bottom_navigation)

        val application = requireActivity().application
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao
        val viewModelFactory = EtcFragmentViewModelFactory(dataSource, application)
        // The factory supplies the DAO and Application; ViewModelProvider returns the same
        // instance for this fragment across view recreation.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[EtcFragmentViewModel::class.java]
        // Both names attach to the same toolbar, so the archive and week-calendar routes each
        // animate it into their own destination.
        val toolbarTransitionName = getString(R.string.ArchiveListTransitionName)
        val toolbarTransitionNameWeek = getString(R.string.WeekCalendarTransitionName)
        audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Skips building a second pool while the current one is still live.
        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            // Loading runs in the background; play calls use this ID, and priority 1 is the value
            // SoundPool documents for future compatibility.
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
        }

        extrasArchive = FragmentNavigatorExtras(binding.toolbarEtc to toolbarTransitionName)
        extrasWeek = FragmentNavigatorExtras(binding.toolbarEtc to toolbarTransitionNameWeek)
        val AddTransitionName = resources.getString(R.string.AddTransitionName)
        extrasFAB =
            FragmentNavigatorExtras(binding.floatingActionButtonEtc to AddTransitionName)
        // Starts the badge counts that the four badge observers further down display.
        viewModel.getBadge()

        binding.toolbarEtc.run {
            // The toolbar becomes the activity's support action bar, so the title_menu items
            // enabled by setHasOptionsMenu appear on it.
            title = getString(R.string.bottom_etc)
            (requireActivity() as AppCompatActivity).setSupportActionBar(this)
        }

        mNavController = findNavController()
        //adapter에서 사용할 것들
        val clickListener = RecyclerViewListener(
            { view: View, medicineId: Long ->
                cardView = view
                // Navigation happens in the navDetailMedicine observer once the ViewModel
                // publishes the selected record.
                viewModel.setNavDetail(medicineId)
            },
            { view: View, medicineInfo: MedicineInfo ->
                cardViewLong = view
                val AddTransitionName = getString(R.string.AddTransitionName)
                // Built here because the tapped card is only known now; the edit branch of the
                // dialog uses it.
                extrasLong = FragmentNavigatorExtras(cardViewLong to AddTransitionName)
                val CalendarTransitionName = getString(R.string.CalendarTransitionName)
                val extrasCalendar =
                    FragmentNavigatorExtras(cardViewLong to CalendarTransitionName)

                var isTook = false
                // A value of 1 counts as taken and any other value as not taken, so the first item
                // offers the opposite action.
                val dialogTook: String = if (medicineInfo.medicineTakenEtc == 1) {
                    isTook = true
                    getString(R.string.NotTakenFAB)
                } else {
                    getString(R.string.TakenFAB)
                }
                val dialogCalendar: String = getString(R.string.dialog_list_calendar)
                val dialogEdit: String = getString(R.string.Menu_Edit)
                val dialogArchive: String = getString(R.string.Menu_Archive)
                // Offers unpin for a pinned record and pin otherwise.
                val dialogPin: String = if (medicineInfo.medicineEtcIsPin) {
                    requireActivity().getString(R.string.unpin)
                } else {
                    requireActivity().getString(R.string.pin)
                }

                // The order of this array defines the indices 0 to 4 that the when block matches.
                val items = arrayOf(
                    dialogTook,
                    dialogCalendar,
                    dialogEdit,
                    dialogArchive,
                    dialogPin
                )
                // The dialog acts on the taken and pin states read when it opened, not on any
                // later change to the record.
                val isTookBoolean = isTook
                val isPin = medicineInfo.medicineEtcIsPin

                MaterialAlertDialogBuilder(requireActivity())
                    .setItems(items) { _, which ->

                        when (which) {
                            //take
                            0 -> {
                                if (isTookBoolean) {
                                    viewModel.clearTook(medicineInfo.medicineId)
                                } else {
                                    viewModel.setTook(medicineInfo.medicineId)
                                    // Both channels play at 0.6 volume, with priority 0, no
                                    // repeats (loop 0) and normal speed (rate 1).
                                    takenSoundPool.play(takenSound, 0.6f, 0.6f, 0, 0, 1f)
                                }
                            }

                            //calendar
                            1 -> {
                                // Hidden before leaving for the calendar; onViewCreated makes it
                                // visible again when this view is rebuilt.
                                bottom.visibility = View.GONE

                                val reenterTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, true)
                                reenterTransition.duration =
                                    resources.getInteger(R.integer.motion_duration_long)
                                        .toLong()
                                // Exit and reenter are assigned before navigate because the
                                // transaction reads them when it runs.
                                setReenterTransition(reenterTransition)

                                val exitTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, false)
                                exitTransition.duration =
                                    resources.getInteger(R.integer.motion_duration_long)
                                        .toLong()
                                setExitTransition(exitTransition)

                                mNavController.navigate(
                                    EtcFragmentDirections.actionEtcFragmentToCalendarFragment(
                                        medicineInfo.medicineId,
                                    ),
                                    extrasCalendar
                                )
                            }

                            //edit
                            2 -> {

                                val reenterTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, true)
                                reenterTransition.duration =
                                    resources.getInteger(R.integer.motion_duration_long)
                                        .toLong()
                                setReenterTransition(reenterTransition)

                                val exitTransition =
                                    MaterialSharedAxis(MaterialSharedAxis.Z, false)
                                exitTransition.duration =
                                    resources.getInteger(R.integer.motion_duration_long)
                                        .toLong()
                                setExitTransition(exitTransition)

                                val action = EtcFragmentDirections.actionEtcFragmentToAddMedicineFragment(
                                        4, medicineInfo, 2
                                    )
                                // The long-pressed card is the shared element mapped to the add
                                // screen's transition name.
                                mNavController.navigate(action, extrasLong)
                            }

                            //archive
                            3 -> {

                                // Archiving goes through the ViewModel, and the list observer then
                                // receives the updated data.
                                viewModel.setArchive(medicineInfo.medicineId)
                                val snackbar = Snackbar.make(
                                    requireView(), getString(R.string.SnackBar_archive),
                                    Snackbar.LENGTH_LONG
                                )
                                val textView = snackbar.view.findViewById<TextView>(
                                    R.id.snackbar_text
                                )
                                // The text size is given in sp, and up to five lines let a long
                                // message show in full.
                                textView.maxLines = 5
                                textView.textSize = 18f
                                snackbar.show()
                            }

                            4 -> {
                                // Pin state is toggled from the value captured when the dialog
                                // opened.
                                if (isPin) {
                                    viewModel.clearPin(medicineInfo.medicineId)
                                } else {
                                    viewModel.setPin(medicineInfo.medicineId)
                                }
                            }
                        }
                    }.setTitle(medicineInfo.medicineName).show()
            }
        )


        adapter = Adapter(clickListener, 4)
        // RecyclerView holds back restoring its saved scroll position until the adapter has items.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Lets the layout's data-binding expressions read this ViewModel, updating with the view
        // lifecycle set on the next line.
        binding.etcFragmentViewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner
        val recyclerView: RecyclerView = binding.RecyclerViewEtcInfo
        recyclerView.adapter = adapter
        val pendingIntent = viewModel.widgetPendingIntent
        val etcContext = requireActivity()
        // The swipe callback gets the same DAO, pending intent and sound pool, so a swipe can mark
        // a record taken and play the sound without this fragment.
        val callback = SwipeToTakeCallback(
            dataSource,
            pendingIntent,
            application,
            etcContext,
            takenSoundPool,
            takenSound
        )
        // Kept so onResume can give the callback the rebuilt pool and sound ID.
        swipeToTake = callback
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // The add screen opens with a null record and mode 0, unlike the edit route, which passes
        // the record and 2.
        binding.floatingActionButtonEtc.setOnClickListener {

            //전환 애니메이션 시작
            val exitTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, false)
            exitTransition.duration =
                resources.getInteger(R.integer.motion_duration_long).toLong()
            setExitTransition(exitTransition)

            val reenterTransition =
                MaterialSharedAxis(MaterialSharedAxis.Z, true)
            reenterTransition.duration =
                resources.getInteger(R.integer.motion_duration_long).toLong()
            setReenterTransition(reenterTransition)

            val action = EtcFragmentDirections.actionEtcFragmentToAddMedicineFragment(
                    4, null, 0
                )
            mNavController.navigate(
                action,
                extrasFAB
            )
        }

        //초기 인트로와 광고, 리스트설정
        viewModel.initIntro.observe(viewLifecycleOwner) {
            // The intro image and text are shown together only when initIntro is true; any other
            // value hides all three views.
            if (it == true) {
                binding.IntroEtcConstraint.visibility = View.VISIBLE
                binding.imageViewEtcIntro.visibility = View.VISIBLE
                binding.textViewEtcIntro.visibility = View.VISIBLE
            } else {
                binding.IntroEtcConstraint.visibility = View.GONE
                binding.imageViewEtcIntro.visibility = View.GONE
                binding.textViewEtcIntro.visibility = View.GONE
            }
        }

        viewModel.nativeAdsList.observe(viewLifecycleOwner) { nativeAds ->
            if (nativeAds != null) {
                // Ads reach the adapter only through the ViewModel, after loadNativeAdsSmall
                // publishes them.
                adapter.setAdsOneList(nativeAds)
            }
        }

        viewModel.medicineInfoS.observe(viewLifecycleOwner) { medicines ->
            if (medicines == null || medicines.isEmpty()) {
                // An empty or null list switches the intro on, and the adapter list is cleared 100
                // ms later on the main thread.
                viewModel.setIntro()
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    adapter.submitList(null)
                }, 100)

            } else {

                // Runs for each medicine on every emission, not only on the first one.
                medicines.forEach {
                    viewModel.initTookCheck(it.medicineId)
                }

                //adapter에 아이템들 넣음
                adapter.setList(medicines.toMutableList())

                //광고를 보여주기 위해서 설정
                listCount = if (medicines.isEmpty()) 0 else medicines.size
                // Only the first non-empty list after the intro was shown clears the intro and may
                // start an ad load, and it loads only if no ads are held yet.
                if (viewModel.initIntro.value!!) {
                    viewModel.clearIntro()
                    if (mNativeAds.isEmpty()) {
                        loadNativeAdsSmall(listCount)
                    }
                }
                // The list is handed to the adapter both through setList and through
                // initSubmitList.
                adapter.initSubmitList(medicines)
            }
        }

        // A non-null value means a record was picked by a short click and cardView already refers
        // to its card.
        viewModel.navDetailMedicine.observe(viewLifecycleOwner) { medicine ->
            if (medicine != null) {

                val exitTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false)
                exitTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setExitTransition(exitTransition)

                val reenterTransition =
                    MaterialElevationScale(true)
                reenterTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setReenterTransition(reenterTransition)

                val DetailTransitionName =
                    getString(R.string.medicine_card_detail_transition_name)
                val extras =
                    FragmentNavigatorExtras(cardView to DetailTransitionName)

                val action = EtcFragmentDirections.actionEtcFragmentToDetailsFragment(
                        4, medicine
                    )
                mNavController.navigate(
                    action, extras
                )
                // Cleared after navigating because LiveData sends its last value to a new
                // observer, which would otherwise reopen the details screen when this view is
                // recreated.
                viewModel.clearNavDetail()
            }
        }

        // Each badge is shown for any count other than 0; for example, 3 shows a badge with 3, and
        // 0 hides it.
        viewModel.badgeMorning.observe(viewLifecycleOwner) {
            val badge = bottom.getOrCreateBadge(R.id.morningFragment)
            badge.isVisible = it == null || it != 0
            badge.number = it
        }

        viewModel.badgeNoon.observe(viewLifecycleOwner) {
            val badge = bottom.getOrCreateBadge(R.id.noonFragment)
            badge.isVisible = it == null || it != 0
            badge.number = it
        }

        viewModel.badgeEvening.observe(viewLifecycleOwner) {
            val badge = bottom.getOrCreateBadge(R.id.eveningFragment)
            badge.isVisible = it == null || it != 0
            badge.number = it
        }

        viewModel.badgeEtc.observe(viewLifecycleOwner) {
            val badge = bottom.getOrCreateBadge(R.id.etcFragment)
            badge.isVisible = it == null || it != 0
            badge.number = it
        }

        // Holders of view type 1 are never kept in the shared pool, so new ones are created
        // instead of reused.
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)

        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)


        return binding.root
    }

    override fun onStop() {
        // The pool is released whenever the fragment stops, and the cleared flag tells onResume to
        // build a new one.
        takenSoundPool.release()
        isTakenSoundPool = false
        super.onStop()
    }

    /**
     * Runs after onCreateView on first display, so swipeToTake is already set when the pool has to
     * be rebuilt here.
     */
    override fun onResume() {

        if (!isTakenSoundPool) {
            takenSoundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build()
            takenSound = takenSoundPool.load(requireActivity(), R.raw.eat, 1)
            isTakenSoundPool = true
            // The swipe callback would otherwise still hold the released pool and its old sound
            // ID.
            swipeToTake.soundPool = takenSoundPool
            swipeToTake.sound = takenSound
        }
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.title_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The toolbar is the shared element here, using the week-calendar transition name.
            R.id.Menu_WeekCalendar -> {

                val exitTransition =
                    MaterialElevationScale(false)
                exitTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setExitTransition(exitTransition)

                val reenterTransition =
                    MaterialElevationScale(true)
                reenterTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setReenterTransition(reenterTransition)

                mNavController.navigate(
                    EtcFragmentDirections.actionEtcFragmentToWeekCalendarFragment(),
                    extrasWeek
                )
            }
            R.id.Menu_Archive -> {

                val exitTransition =
                    MaterialElevationScale(false)
                exitTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setExitTransition(exitTransition)

                val reenterTransition =
                    MaterialElevationScale(true)
                reenterTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setReenterTransition(reenterTransition)

                mNavController.navigate(
                    EtcFragmentDirections.actionEtcFragmentToArchiveListFragment(),
                    extrasArchive
                )
            }

            // Only the reenter transition is set, so the exit transition last assigned stays in
            // effect for this navigation.
            R.id.Menu_settings -> {

                val reenterTransition =
                    MaterialSharedAxis(MaterialSharedAxis.Z, false)
                reenterTransition.duration =
                    resources.getInteger(R.integer.motion_duration_long).toLong()
                setReenterTransition(reenterTransition)

                mNavController.navigate(
                    EtcFragmentDirections.actionEtcFragmentToSettingsFragment()
                )
            }

        }
        // Every branch falls through to here, so the result is always what the superclass returns.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The parameter is the list size from the medicineInfoS observer and sets how many ads are
     * requested.
     */
    private fun loadNativeAdsSmall(historyInfoCount: Int) {

        // The observer of an earlier call is replaced. Each settings emission that passes the check
        // destroys the held ads and starts a fresh load. Ads load only when the hex form of
        // settingsEtcText differs from the R.string.starlight text.
        viewModel.settingInfo.removeObservers(viewLifecycleOwner)
        viewModel.settingInfo.observe(viewLifecycleOwner) { settingsInfo: SettingsInfo? ->
            if (settingsInfo != null
                && getString(R.string.starlight) != printHexBinary(settingsInfo.settingsEtcText)
            ) {
                // Ads from an earlier load are destroyed and dropped before a new batch is
                // requested.
                mNativeAds.forEach { it.destroy() }
                mNativeAds.clear()
                // Declared lateinit because the forNativeAd callback needs adLoader before build
                // returns it.
                lateinit var adLoader: AdLoader
                // Video ads start muted.
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()
                val adOptions = NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build()

                adLoader = AdLoader.Builder(requireActivity(), AD_UNIT)
                    .forNativeAd { ad: NativeAd ->
                        mNativeAds.add(ad)
                        // Ads are collected one at a time, and the whole list is published to the
                        // ViewModel only once the loader reports it is no longer loading.
                        if (!adLoader.isLoading) {
                            viewModel.setNativeAds(mNativeAds)
                        }
                    }
                    .withAdListener(object : AdListener() {
                    })
                    .withNativeAdOptions(adOptions)
                    .build()

                // one ad per three list items, at most five
                var adCount: Int = historyInfoCount / 3
                // Worked example: 2 items give 0, and no request is made; 7 give 2; 20 give 6,
                // which is capped to 5.
                if (adCount > 5) {
                    adCount = 5
                }
                if (adCount != 0) {
                    adLoader.loadAds(AdRequest.Builder().build(), adCount)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs before the view hierarchy is torn down, while the adapter built for this view is
        // still in use.
        adapter.clearJob()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ads outlive the view, so they are destroyed only here, and the ViewModel's copy is
        // cleared as well.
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
