/*
 * Shows a weekly medicine calendar built from the medicine database. A view model made over the
 * database DAO publishes the medicine list, week and name lists, which this fragment feeds into a
 * CalendarWeekAdapter or turns into an empty-state message. The week navigation controls play a
 * short SoundPool effect, call clearIsDone and then ask the view model to rebuild or shift the
 * week. Their click listeners are attached only while isDone is true. The SoundPool is built in
 * onCreateView or onResume, whichever comes first after onStop released it, and isSoundPool stops
 * it being built twice.
 */
package starlight.jaehwa.three.ui.weekcalendar

import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.transition.MaterialContainerTransform
import java.util.concurrent.TimeUnit
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.FragmentWeekCalendarBinding
import starlight.jaehwa.three.utils.CalendarWeekAdapter

class WeekCalendarFragment : Fragment() {

    private lateinit var binding : FragmentWeekCalendarBinding  //binding
    private lateinit var viewModel: WeekCalendarFragmentViewModel //viewModel
    private lateinit var adapter : CalendarWeekAdapter // adapter
    private lateinit var bottom: BottomNavigationView

    //sound
    private lateinit var soundPool: SoundPool
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Sample ids returned by SoundPool.load. They are reused by play and stay 0 until a pool is
     * built.
     */
    private var nextCalendarSound = 0
    private var beforeCalendarSound = 0
    private var dateSound = 0
    /**
     * True while soundPool holds a live pool. onStop resets it after release so the next
     * onCreateView or onResume builds a new pool.
     */
    private var isSoundPool = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //공유되는 요소에 트랜지션 시작을 지연한다.
        postponeEnterTransition(
            resources.getInteger(R.integer.motion_duration_delay).toLong(),
            TimeUnit.MILLISECONDS
        )
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_week_calendar, container, false)

        //viewModel생성
        val dataSource = MedicineDatabase.getInstance(requireActivity()).medicineDatabaseDao //database
        val viewModelFactory = WeekCalendarFragmentViewModelFactory(dataSource) //factory
        viewModel = ViewModelProvider(
            this, viewModelFactory).get(WeekCalendarFragmentViewModel::class.java) //viewModel

        // A new adapter is made for each view; onDestroyView calls clearJob on it.
        adapter = CalendarWeekAdapter(requireActivity()) //adapter객체 생성

        binding!!.CalendarRecycler.setAdapter(adapter) //리사이클러 어댑터 장착

        //네비게이션 가져오기
        bottom = requireActivity().findViewById(R.id.bottom_navigation)


        // This guard also covers a view recreated after onStop but before onResume, which would
        // otherwise play on a released pool.
        if(!isSoundPool){
            //사운드 풀 설정
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION) //안내 효과음 용도
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //효과음
                .build()

            soundPool = SoundPool.Builder()
                .setMaxStreams(3) //3개의 소리까지 동시에 재생할 수 있다. 많이 저장하면 메모리를 너무 많이 사용한다.
                .setAudioAttributes(audioAttributes) //오디오 속성정보
                .build()

            // load is asynchronous, so a play call made before the sample finishes loading may
            // stay silent.
            nextCalendarSound = soundPool.load(requireActivity(), R.raw.next_calendar,1)
            beforeCalendarSound = soundPool.load(requireActivity(), R.raw.before_calendar, 1)
            dateSound = soundPool.load(requireActivity(), R.raw.date_click,1)
            isSoundPool = true
        }



        //allMedicinesInfo 정보가 바꼈을때
        viewModel.allMedicineInfo.observe(viewLifecycleOwner, Observer {
            //리스트가 null이거나 비었을 때 text보이기
            if(it.isNullOrEmpty()){
                // For an empty or null list, initCalendar is not called. The week and name
                // observers then get no new list and the adapter keeps whatever it already held.
                binding!!.textViewWeekCalendarEmptyMedicine.visibility = View.VISIBLE
                binding!!.imageViewWeekCalendarAppImage.visibility = View.VISIBLE
            }else{
                //리스트 data가 업데이트가 되면 calendar진행
                viewModel.initCalendar(it)
                binding!!.textViewWeekCalendarEmptyMedicine.visibility = View.GONE
                binding!!.imageViewWeekCalendarAppImage.visibility = View.GONE
            }

        })

        // weekCalendar정보 업데이트 되었을때, adapter 정보 업데이트
        viewModel.weekCalendar.observe(viewLifecycleOwner, Observer {
            // Null or empty lists are skipped, so the adapter keeps its last data instead of being
            // cleared.
            if(!it.isNullOrEmpty()) adapter.setWeekOneList(it)
        })

        //medicineName정보 업데이트가 되었을 때, adapter 정보 업데이트
        viewModel.medicineName.observe(viewLifecycleOwner, Observer {
            if(!it.isNullOrEmpty()) adapter.setNameOneList(it)
        })


        binding.viewModel = viewModel
        // A lifecycle owner is needed so LiveData expressions in the layout refresh; the view
        // lifecycle detaches them when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner


        binding!!.imageViewCalendarClose.setOnClickListener {
            requireActivity().onBackPressed()
        }




        //initCalendar가 시작하고 끝날때마다 클릭을 못하게 - 리스너 null로하기
        viewModel.isDone.observe(viewLifecycleOwner, Observer {
            if(it) {
                //달력 날짜 변경
                binding.textViewMonthAndWeek.setOnClickListener {
                    // Arguments are left and right volume 0.5, priority 0, loop 0 (plays once) and
                    // rate 1 (normal speed).
                    soundPool.play(dateSound, 0.5f,0.5f,0,0,1f)
                    // Calling clearIsDone before the request lets the observer receive false and
                    // detach all three listeners, so repeated taps cannot start overlapping
                    // rebuilds.
                    viewModel.clearIsDone()
                    // Rebuilds the calendar from the current medicine list, which must be non-null
                    // at this point for the !! to pass.
                    viewModel.initCalendar(viewModel.allMedicineInfo.value!!)
                }
                //뒤로 가기 버튼
                binding.imageViewCalendarBefore.setOnClickListener {
                    soundPool.play(beforeCalendarSound, 0.5f,0.5f,0,0,1f)
                    viewModel.clearIsDone()
                    viewModel.beforeWeek()
                }
                //앞으로 가기
                binding.imageViewCalendarNext.setOnClickListener {
                    soundPool.play(nextCalendarSound, 0.5f,0.5f,0,0,1f)
                    viewModel.clearIsDone()
                    viewModel.nextWeek()
                }
            }
            else{
                //클릭을 못하게 끔 리스너 해제
                binding.textViewMonthAndWeek.setOnClickListener(null)
                // All three listeners are cleared together, so the controls come back only when
                // isDone turns true again.
                binding.imageViewCalendarBefore.setOnClickListener(null)
                binding.imageViewCalendarNext.setOnClickListener(null)
            }
        })



        return binding.root
    }

    override fun onResume() {

        if(!isSoundPool){
            //사운드 풀 설정
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION) //안내 효과음 용도
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) //효과음
                .build()

            soundPool = SoundPool.Builder()
                .setMaxStreams(3) //3개의 소리까지 동시에 재생할 수 있다. 많이 저장하면 메모리를 너무 많이 사용한다.
                .setAudioAttributes(audioAttributes!!) //오디오 속성정보
                .build()

            nextCalendarSound = soundPool.load(requireActivity(), R.raw.next_calendar,1)
            beforeCalendarSound = soundPool.load(requireActivity(), R.raw.before_calendar, 1)
            dateSound = soundPool.load(requireActivity(), R.raw.date_click,1)
            isSoundPool = true
        }
        super.onResume()
    }

    override fun onStop() {
        // Releasing here frees the loaded samples while the screen is hidden.
        soundPool.release()
        isSoundPool = false
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearJob is called after super, while the adapter field is still set from onCreateView.
        adapter.clearJob()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //네비게이션 숨기기
        bottom.visibility = View.GONE

        val transform = MaterialContainerTransform().apply {
            // The transform is drawn within the nav host view, and the scrim is transparent.
            drawingViewId = R.id.my_nav_host_fragment
            duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            scrimColor = Color.TRANSPARENT
            startContainerColor =  ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
            endContainerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
            containerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
        }
        // The enter transition was postponed in onCreateView by motion_duration_delay, so the
        // transform starts after that delay at the latest.
        sharedElementEnterTransition = transform

    }
}
