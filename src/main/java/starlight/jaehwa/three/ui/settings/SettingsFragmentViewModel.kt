/*
 * Backs the settings screen: it exposes the night mode, four full-screen flags, a
 * consent-visibility flag and the current Today record as LiveData, and schedules daily repeating
 * alarms for the morning, noon, evening and etc slots. Each alarm slot pairs one receiver Intent
 * with a request code from LaunchActivityViewModel, so the PendingIntents built here match ones
 * built elsewhere with the same pair. Setting and Today changes run in coroutines on the
 * main-thread scope and switch to Dispatchers.IO for every DAO call. Setting writes read the
 * SettingsInfo already loaded into currentSetting, so that LiveData must hold a value first.
 * Cancelling the scope in onCleared stops unfinished work.
 */
package starlight.jaehwa.three.ui.settings

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.ui.launch.LaunchActivityViewModel

class SettingsFragmentViewModel(dataSource: MedicineDatabaseDao, application: Application) : AndroidViewModel(application) {

    /**
     * The same DAO handles the settings writes, the Today reads and writes, and the currentSetting
     * query.
     */
    val database = dataSource

    /**
     * Parent of every coroutine started through uiScope; onCleared cancels it, which cancels all
     * of them together.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    /**
     * Set once in init from the consent status and never changed afterwards.
     */
    private val _visibleGDPR = MutableLiveData<Boolean>()
    val visibleGDPR: LiveData<Boolean>
        get() = _visibleGDPR
    private val _nightMode = MutableLiveData<Int>()
    val nightMode: LiveData<Int>
        get() = _nightMode
    private val _currentToday = MutableLiveData<Today>()
    val currentToday: LiveData<Today>
        get() = _currentToday

    /**
     * These four flags start as false in init and take their stored values only when initSettings
     * runs.
     */
    private val _fullScreenMorning = MutableLiveData<Boolean>()
    val fullScreenMorning: LiveData<Boolean>
        get() = _fullScreenMorning
    private val _fullScreenNoon = MutableLiveData<Boolean>()
    val fullScreenNoon: LiveData<Boolean>
        get() = _fullScreenNoon
    private val _fullScreenEvening = MutableLiveData<Boolean>()
    val fullScreenEvening: LiveData<Boolean>
        get() = _fullScreenEvening
    private val _fullScreenEtc = MutableLiveData<Boolean>()
    val fullScreenEtc: LiveData<Boolean>
        get() = _fullScreenEtc

    /**
     * A LiveData query result, so its value stays null until it has been observed and loaded;
     * every set/clear method dereferences it with !! and throws inside its coroutine if called
     * before then.
     */
    val currentSetting = database.getSettingsInfoLive()


    // 알림을 위한 알람매니저와 인텐트선언
    private val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Together with the matching request code, each Intent identifies one PendingIntent, so init
     * can detect an alarm scheduled by other code that used the same receiver and code.
     */
    private val morningNotifyIntent = Intent(application, MorningAlarmReceiver::class.java)
    private val noonNotifyIntent = Intent(application, NoonAlarmReceiver::class.java)
    private val eveningNotifyIntent = Intent(application, EveningAlarmReceiver::class.java)
    private val etcNotifyIntent = Intent(application, EtcAlarmReceiver::class.java)

    /**
     * Computed once in init and not updated by this class, so they describe the alarm state at
     * construction, not after an alarm start call.
     */
    private var _isMorningAlarmOn = MutableLiveData<Boolean>()
    private val isMorningAlarmOn: LiveData<Boolean>
        get() = _isMorningAlarmOn
    private var _isNoonAlarmOn = MutableLiveData<Boolean>()
    private val isNoonAlarmOn: LiveData<Boolean>
        get() = _isNoonAlarmOn
    private var _isEveningAlarmOn = MutableLiveData<Boolean>()
    private val isEveningAlarmOn: LiveData<Boolean>
        get() = _isEveningAlarmOn
    private var _isEtcAlarmOn = MutableLiveData<Boolean>()
    private val isEtcAlarmOn: LiveData<Boolean>
        get() = _isEtcAlarmOn

    //final 값들은 생성자에서 초기화 해줘야 함.
    private val morningNotifyPendingIntent: PendingIntent
    private val noonNotifyPendingIntent: PendingIntent
    private val eveningNotifyPendingIntent: PendingIntent
    private val etcNotifyPendingIntent: PendingIntent

    init {
        _fullScreenMorning.value = false
        _fullScreenNoon.value = false
        _fullScreenEvening.value = false
        _fullScreenEtc.value = false

        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // means one was created earlier. These checks must run before the FLAG_UPDATE_CURRENT
        // calls below, because those create the PendingIntent and would make every check non-null.
        _isMorningAlarmOn.value = (PendingIntent.getBroadcast(getApplication(), LaunchActivityViewModel.MORNING_CODE, morningNotifyIntent, PendingIntent.FLAG_NO_CREATE) != null)
        _isNoonAlarmOn.value = (PendingIntent.getBroadcast(getApplication(), LaunchActivityViewModel.NOON_CODE, noonNotifyIntent, PendingIntent.FLAG_NO_CREATE) != null)
        _isEveningAlarmOn.value = (PendingIntent.getBroadcast(getApplication(), LaunchActivityViewModel.EVENING_CODE, eveningNotifyIntent, PendingIntent.FLAG_NO_CREATE) != null)
        _isEtcAlarmOn.value = (PendingIntent.getBroadcast(getApplication(), LaunchActivityViewModel.ETC_CODE, etcNotifyIntent, PendingIntent.FLAG_NO_CREATE) != null)

        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, or creates one, so cancel
        // and setRepeating act on the same alarm that other code registered with this code.
        morningNotifyPendingIntent =  PendingIntent.getBroadcast(application, LaunchActivityViewModel.MORNING_CODE, morningNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        noonNotifyPendingIntent = PendingIntent.getBroadcast(application, LaunchActivityViewModel.NOON_CODE, noonNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        eveningNotifyPendingIntent = PendingIntent.getBroadcast(application, LaunchActivityViewModel.EVENING_CODE, eveningNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        etcNotifyPendingIntent = PendingIntent.getBroadcast(application, LaunchActivityViewModel.ETC_CODE, etcNotifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // getConsent sets its value synchronously, while getToday only launches a load, so
        // currentToday stays null until the IO read finishes.
        getConsent()
        getToday()
    }

    /**
     * Stored flags are Ints; only 1 maps to true. For example, settingsFullNoon = 1 gives true,
     * while 0 or any other value gives false.
     */
    fun initSettings(settingsInfo: SettingsInfo) {
        uiScope.launch {
            _nightMode.value = settingsInfo.settingsNightMode
            _fullScreenMorning.value = settingsInfo.settingsFullMorning == 1
            _fullScreenNoon.value = settingsInfo.settingsFullNoon == 1
            _fullScreenEvening.value = settingsInfo.settingsFullEvening == 1
            _fullScreenEtc.value = settingsInfo.settingsFullEtc == 1
        }
    }

    /**
     * time is an epoch-millisecond instant. Seconds are zeroed but milliseconds are kept. If it is
     * 09:00 and the picked time is 08:30 today, the first alarm becomes 08:30 tomorrow and then
     * repeats every INTERVAL_DAY. The cancel depends only on the flag computed in init;
     * setRepeating also replaces any alarm already set for the same PendingIntent.
     */
    fun morningAlarmStart(time: Long) {
        uiScope.launch {
            if (isMorningAlarmOn.value == true) { // 알람이 울리는 상태에서 실행한다면, 기존 알람을 Cancel 해준다.
                alarmManager.cancel(morningNotifyPendingIntent)
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.SECOND, 0)

            val now = Calendar.getInstance()
            if (calendar.before(now)){//사용자가 선택한 시간이 현재 시간보다 과거일 경우 다음날부터 시작
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, morningNotifyPendingIntent)
        }
    }

    /**
     * Same steps as morningAlarmStart, applied to the noon PendingIntent.
     */
    fun noonAlarmStart(time: Long) {
        uiScope.launch {
            if (isNoonAlarmOn.value == true) { // 알람이 울리는 상태에서 실행한다면, 기존 알람을 Cancel 해준다.
                alarmManager.cancel(noonNotifyPendingIntent)
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.SECOND, 0)

            val now = Calendar.getInstance()
            if (calendar.before(now)){//사용자가 선택한 시간이 현재 시간보다 과거일 경우 다음날부터 시작
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, noonNotifyPendingIntent)
        }
    }

    /**
     * Same steps as morningAlarmStart, applied to the evening PendingIntent.
     */
    fun eveningAlarmStart(time: Long) {
        uiScope.launch {
            if (isEveningAlarmOn.value == true) { // 알람이 울리는 상태에서 실행한다면, 기존 알람을 Cancel 해준다.
                alarmManager.cancel(eveningNotifyPendingIntent)
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.SECOND, 0)

            val now = Calendar.getInstance()
            if (calendar.before(now)){//사용자가 선택한 시간이 현재 시간보다 과거일 경우 다음날부터 시작
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, eveningNotifyPendingIntent)
        }
    }

    /**
     * Same steps as morningAlarmStart, applied to the etc PendingIntent.
     */
    fun etcAlarmStart(time: Long) {
        uiScope.launch {
            if (isEtcAlarmOn.value == true) { // 알람이 울리는 상태에서 실행한다면, 기존 알람을 Cancel 해준다.
                alarmManager.cancel(etcNotifyPendingIntent)
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            calendar.set(Calendar.SECOND, 0)

            val now = Calendar.getInstance()
            if (calendar.before(now)){//사용자가 선택한 시간이 현재 시간보다 과거일 경우 다음날부터 시작
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, etcNotifyPendingIntent)
        }
    }

    //투데이 인포 시간 업데이트
    fun updateTodayTime1(time: Long, timeProper: Int) {
        // timeProper chooses the slot: 1 is morning, 2 is noon, 3 is evening and 4 is etc. Any
        // other value writes nothing but still reloads. Each update function suspends until its IO
        // write ends, so the getToday call that follows reads the written row.
        uiScope.launch {
            when (timeProper) {
                1 -> updateTodayMorning1ToDatabase(time)
                2 -> updateTodayNoon1ToDatabase(time)
                3 -> updateTodayEvening1ToDatabase(time)
                4 ->  updateTodayEtc1ToDatabase(time)
            }

            getToday()
        }
    }

    /**
     * Changes the loaded Today object in place and writes it back. If currentToday has not loaded
     * yet (null), nothing is written and the time is lost.
     */
    private suspend fun updateTodayMorning1ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayMorningTime1 = time }) }
        }
    }

    private suspend fun updateTodayNoon1ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayNoonTime1 = time }) }
        }
    }

    private suspend fun updateTodayEvening1ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayEveningTime1 = time }) }
        }
    }

    private suspend fun updateTodayEtc1ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayEtcTime1 = time }) }
        }
    }

    /**
     * Same dispatch as updateTodayTime1, but it writes the second time field of the chosen slot.
     */
    fun updateTodayTime2(time: Long, timeProper: Int) {
        uiScope.launch {
            when (timeProper) {
                1 -> updateTodayMorning2ToDatabase(time)
                2 -> updateTodayNoon2ToDatabase(time)
                3 -> updateTodayEvening2ToDatabase(time)
                4 ->  updateTodayEtc2ToDatabase(time)
            }

            getToday()
        }
    }

    /**
     * Like the first-time updates: it does nothing while currentToday is still null and otherwise
     * changes the shared object before writing it.
     */
    private suspend fun updateTodayMorning2ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayMorningTime2 = time }) }
        }
    }

    private suspend fun updateTodayNoon2ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayNoonTime2 = time }) }
        }
    }

    private suspend fun updateTodayEvening2ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayEveningTime2 = time }) }
        }
    }

    private suspend fun updateTodayEtc2ToDatabase(time: Long) {
        withContext(Dispatchers.IO) {
            currentToday.value?.let { database.updateTodayInfo(it.apply { todayEtcTime2 = time }) }
        }
    }

    //투데이 인포 가져오기
    private fun getToday(){
        // The IO read finishes before the assignment on the main thread, so observers see the new
        // row, or null if the DAO returns none.
        uiScope.launch {
            _currentToday.value = getTodayFromDatabase()
        }
    }

    //가져오고 싶다 투데이 인포  DB에서 고루틴을 사용해서
    private suspend fun getTodayFromDatabase(): Today? {
        // The DAO read runs on the IO dispatcher, which keeps database access off the main thread.
        // The caller gets the result back on its own dispatcher.
        return withContext(Dispatchers.IO) {
            database.getToday()
        }
    }

    private fun getConsent() {
        // Reads the consent status the SDK already holds; this call makes no network request.
        val consentInfo: ConsentInformation = UserMessagingPlatform.getConsentInformation(getApplication())
        // Any status other than NOT_REQUIRED, including UNKNOWN, makes the consent entry visible.
        _visibleGDPR.value = consentInfo.consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED //동의가 필요 없는 경우가 아니라면 보여야 함.
    }

    /**
     * Changes the SettingsInfo held by currentSetting in place and saves it. The nightMode
     * LiveData here is not updated by this call; it changes only through initSettings.
     */
    fun setNightMode(selectItem: Int) {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsNightMode = selectItem
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    /**
     * The set/clear pairs store 1 or 0, which matches the == 1 test in initSettings.
     */
    fun setFullMorning() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullMorning = 1
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    fun clearFullMorning() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullMorning = 0
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }


    /**
     * Stores 1 in the noon flag, with the same currentSetting precondition as the other setters.
     */
    fun setFullNoon() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullNoon = 1
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    fun clearFullNoon() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullNoon = 0
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    /**
     * Stores 1 in the evening flag and saves the whole SettingsInfo row.
     */
    fun setFullEvening() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullEvening = 1
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    fun clearFullEvening() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullEvening = 0
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    /**
     * Stores 1 in the etc flag; clearFullEtc below stores 0.
     */
    fun setFullEtc() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullEtc = 1
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    fun clearFullEtc() {
        uiScope.launch {
            val settingInfoIsChanging = currentSetting.value!!
            settingInfoIsChanging.settingsFullEtc = 0
            setSettingsToDatabase(settingInfoIsChanging)
        }
    }

    /**
     * Every setter passes the whole SettingsInfo object, so any other fields changed on that
     * object are written too.
     */
    private suspend fun setSettingsToDatabase(settingInfo: SettingsInfo) {
        withContext(Dispatchers.IO) {
            database.updateSettingsInfo(settingInfo)
        }
    }

    /**
     * Cancelling the job stops coroutines still in uiScope. Alarms already handed to AlarmManager
     * stay scheduled.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
