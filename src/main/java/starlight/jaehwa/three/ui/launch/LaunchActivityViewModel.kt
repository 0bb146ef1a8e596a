/*
 * Prepares app state when the launch screen's view model is built. It makes sure a last-view row,
 * a settings row and a Today row exist in the database, and it resets every medicine's taken
 * counters when the stored day differs from the current date. It also reschedules five daily
 * repeating broadcast alarms. Coroutines run in uiScope on the main thread so LiveData can be set
 * directly, while each database call goes through a small suspend helper that switches to
 * Dispatchers.IO. The init block first probes which alarms already exist, then builds the
 * PendingIntents used for scheduling, and only then starts the loaders and alarm methods.
 */
package starlight.jaehwa.three.ui.launch

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.LastViewInfo
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.receiver.EtcAlarmReceiver
import starlight.jaehwa.three.receiver.EveningAlarmReceiver
import starlight.jaehwa.three.receiver.MorningAlarmReceiver
import starlight.jaehwa.three.receiver.NextDayAlarmReceiver
import starlight.jaehwa.three.receiver.NoonAlarmReceiver
import starlight.jaehwa.three.utils.convertLongToDateString

class LaunchActivityViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application
) : AndroidViewModel(application) {

    val database = dataSource
    /**
     * Parent job of every coroutine launched in uiScope; cancelling it in onCleared also cancels
     * any load or alarm setup that has not finished.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Holds the settings row read from the database, or the default row created when none exists;
     * it is read only through currentSettingInfo.
     */
    private val _currentSettingInfo = MutableLiveData<SettingsInfo?>()

    /**
     * Receives the settings row once initSettingInfo finishes, whether it was loaded or newly
     * created; clearLastSettings puts it back to null so an observer can tell it has already been
     * handled.
     */
    private val _lastSettingsInfo = MutableLiveData<SettingsInfo?>()
    val lastSettingsInfo: LiveData<SettingsInfo?>
        get() = _lastSettingsInfo

    /**
     * Starts false in init, turns true when setLastView's coroutine finishes, and goes back to
     * false through clearDone.
     */
    private val _roomDone = MutableLiveData<Boolean>()
    val roomDone: LiveData<Boolean>
        get() = _roomDone


    /**
     * Makes sure a last-view row exists by inserting one with page 1 when the database returns
     * none; an existing row is left untouched.
     */
    private fun getLastView() {
        uiScope.launch {
            //get : Last Room Check Variable
            val lastViewInfo = getLastViewFromDatabase()
            if (lastViewInfo == null) {
                val newLastViewInfo = LastViewInfo()
                newLastViewInfo.lastViewPage = 1L
                insertLastViewToDatabase(newLastViewInfo)
            }
        }
    }

    /**
     * Reads the stored last-view row, writes fromFrag into it and saves it through
     * insertLastViewToDatabase.
     */
    fun setLastView(fromFrag: Long) {
        uiScope.launch {
            val lastViewInfo = getLastViewFromDatabase()
            lastViewInfo?.apply {
                lastViewPage = fromFrag
                insertLastViewToDatabase(lastViewInfo)
            }
            // Set even when no row was found and nothing was saved, so observers of roomDone are
            // never left waiting.
            _roomDone.value = true
        }
    }

    fun clearDone() {
        _roomDone.value = false
    }

    private suspend fun insertLastViewToDatabase(lastViewInfo: LastViewInfo) {
        return withContext(Dispatchers.IO) {
            database.insertLastView(lastViewInfo)
        }
    }

    private suspend fun getLastViewFromDatabase(): LastViewInfo? {
        return withContext(Dispatchers.IO) {
            database.getLastViewInfo()
        }
    }

    /**
     * Loads the settings row, or creates and stores a default one when none exists, and publishes
     * the result through lastSettingsInfo.
     */
    private fun initSettingInfo() {
        uiScope.launch {
            _currentSettingInfo.value = getSettingsInfo()
            if (_currentSettingInfo.value == null) {
                //Create New
                val newInfo = SettingsInfo()

                // Only on API 28 and lower is the new row's night mode set to
                // MODE_NIGHT_AUTO_BATTERY; newer versions keep the SettingsInfo default.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    newInfo.settingsNightMode =
                        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                }

                _currentSettingInfo.value = newInfo
                _lastSettingsInfo.value = currentSettingInfo.value
                // The non-null assertion holds because the value was assigned two lines earlier on
                // the same main-thread coroutine.
                insertSettingInfo(currentSettingInfo.value!!)
            } else {
                //Get SettingsInfo
                _lastSettingsInfo.value = currentSettingInfo.value
            }
        }
    }

    private val currentSettingInfo: LiveData<SettingsInfo?>
        get() = _currentSettingInfo


    fun clearLastSettings() {
        _lastSettingsInfo.value = null
    }

    private suspend fun getSettingsInfo(): SettingsInfo? {
        return withContext(Dispatchers.IO) {
            database.getSettingsInfo()
        }
    }

    private suspend fun insertSettingInfo(settingInfo: SettingsInfo) {
        return withContext(Dispatchers.IO) {
            database.insertSettingsInfo(settingInfo)
        }
    }

    /**
     * Assigned once in the init block; the Intents name one receiver class each, and the matching
     * PendingIntents are used both to schedule and to cancel.
     */
    private val alarmManager: AlarmManager
    private val morningNotifyIntent: Intent
    private val noonNotifyIntent: Intent
    private val eveningNotifyIntent: Intent
    private val etcNotifyIntent: Intent
    private val nextDayIntent: Intent

    /**
     * Each of these flags records whether the alarm's PendingIntent already existed when the view
     * model was built; nothing in this class changes them afterwards.
     */
    private var _isMorningAlarmOn = MutableLiveData<Boolean>()
    private val morningNotifyPendingIntent: PendingIntent

    private val isMorningAlarmOn: LiveData<Boolean>
        get() = _isMorningAlarmOn

    private var _isNoonAlarmOn = MutableLiveData<Boolean>()
    private val noonNotifyPendingIntent: PendingIntent

    private val isNoonAlarmOn: LiveData<Boolean>
        get() = _isNoonAlarmOn

    private var _isEveningAlarmOn = MutableLiveData<Boolean>()
    private val eveningNotifyPendingIntent: PendingIntent

    private val isEveningAlarmOn: LiveData<Boolean>
        get() = _isEveningAlarmOn

    private var _isEtcAlarmOn = MutableLiveData<Boolean>()
    private val etcNotifyPendingIntent: PendingIntent

    private val isEtcAlarmOn: LiveData<Boolean>
        get() = _isEtcAlarmOn

    private var _isNextDayAlarmOn = MutableLiveData<Boolean>()
    private val nextDayPendingIntent: PendingIntent

    private val isNextDayAlarmOn: LiveData<Boolean>
        get() = _isNextDayAlarmOn

    init {
        alarmManager = getApplication<Application>().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        morningNotifyIntent = Intent(application, MorningAlarmReceiver::class.java)
        noonNotifyIntent = Intent(application, NoonAlarmReceiver::class.java)
        eveningNotifyIntent = Intent(application, EveningAlarmReceiver::class.java)
        etcNotifyIntent = Intent(application, EtcAlarmReceiver::class.java)
        nextDayIntent = Intent(application, NextDayAlarmReceiver::class.java)

        _roomDone.value = false
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent, so a
        // non-null result means a broadcast with this request code and receiver was already
        // registered.
        _isMorningAlarmOn.value =
            PendingIntent.getBroadcast(
                getApplication(),
                MORNING_CODE,
                morningNotifyIntent,
                PendingIntent.FLAG_NO_CREATE
            ) != null

        _isNoonAlarmOn.value =
            PendingIntent.getBroadcast(
                getApplication(),
                NOON_CODE,
                noonNotifyIntent,
                PendingIntent.FLAG_NO_CREATE
            ) != null

        _isEveningAlarmOn.value =
            PendingIntent.getBroadcast(
                getApplication(),
                EVENING_CODE,
                eveningNotifyIntent,
                PendingIntent.FLAG_NO_CREATE
            ) != null

        _isEtcAlarmOn.value =
            PendingIntent.getBroadcast(
                getApplication(),
                ETC_CODE,
                etcNotifyIntent,
                PendingIntent.FLAG_NO_CREATE
            ) != null

        _isNextDayAlarmOn.value =
            PendingIntent.getBroadcast(
                getApplication(),
                NEXT_DAY_CODE,
                nextDayIntent,
                PendingIntent.FLAG_NO_CREATE
            ) != null

        // These PendingIntents must be built after the probes above, because FLAG_UPDATE_CURRENT
        // creates the PendingIntent, and every probe would then report the alarm as on.
        morningNotifyPendingIntent =
            PendingIntent.getBroadcast(
                getApplication(),
                MORNING_CODE,
                morningNotifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        noonNotifyPendingIntent =
            PendingIntent.getBroadcast(
                getApplication(),
                NOON_CODE,
                noonNotifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        eveningNotifyPendingIntent =
            PendingIntent.getBroadcast(
                getApplication(),
                EVENING_CODE,
                eveningNotifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        etcNotifyPendingIntent =
            PendingIntent.getBroadcast(
                getApplication(),
                ETC_CODE,
                etcNotifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        nextDayPendingIntent =
            PendingIntent.getBroadcast(
                getApplication(),
                NEXT_DAY_CODE,
                nextDayIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // The database loaders and the first four alarm methods only launch coroutines on
        // Dispatchers.Main, so their bodies run after construction finishes; nextDayAlarmStart
        // runs synchronously here.
        getLastView()
        initSettingInfo()
        getCurrentToday()
        morningAlarmStart()
        noonAlarmStart()
        eveningAlarmStart()
        etcAlarmStart()
        nextDayAlarmStart()
    }

    /**
     * Cancels the morning alarm if it existed, then reschedules it daily at the hour and minute
     * stored in todayMorningTime1, or at 08:00 when no time is stored.
     */
    private fun morningAlarmStart() {
        //Create Alarm
        uiScope.launch {
            if (isMorningAlarmOn.value == true) {
                alarmManager.cancel(morningNotifyPendingIntent)
            }
            val todayInfo = getCurrentTodayFromDatabase()

            val storeCal = Calendar.getInstance()

            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(Calendar.HOUR_OF_DAY, 8)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            // A value of 0L means no time was saved, so the 08:00 default stays; otherwise only
            // the hour and minute are taken from the stored timestamp, not its date.
            if (todayInfo != null && todayInfo.todayMorningTime1 != 0L) {
                //Get Alarm Time
                storeCal.timeInMillis = todayInfo.todayMorningTime1
                cal.set(Calendar.HOUR_OF_DAY, storeCal.get(Calendar.HOUR_OF_DAY))
                cal.set(Calendar.MINUTE, storeCal.get(Calendar.MINUTE))
                cal.set(Calendar.SECOND, 0)
            }

            //Set When Before Current Time
            if (cal.before(Calendar.getInstance())) {
                // Example: at 09:10 with a stored time of 07:45, the target becomes today 07:45,
                // which is already past, so the first alarm moves to 07:45 tomorrow and then
                // repeats every INTERVAL_DAY.
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                cal.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                morningNotifyPendingIntent
            )
        }
    }

    /**
     * Same steps as morningAlarmStart, using todayNoonTime1 and a 13:00 default.
     */
    private fun noonAlarmStart() {
        //Create Alarm
        uiScope.launch {
            if (isNoonAlarmOn.value == true) {
                alarmManager.cancel(noonNotifyPendingIntent)
            }
            val todayInfo = getCurrentTodayFromDatabase()

            val storeCal = Calendar.getInstance()

            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(Calendar.HOUR_OF_DAY, 13)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            if (todayInfo != null && todayInfo.todayNoonTime1 != 0L) {
                //Get Alarm Time
                storeCal.timeInMillis = todayInfo.todayNoonTime1
                cal.set(Calendar.HOUR_OF_DAY, storeCal.get(Calendar.HOUR_OF_DAY))
                cal.set(Calendar.MINUTE, storeCal.get(Calendar.MINUTE))
                cal.set(Calendar.SECOND, 0)
            }

            //Set When Before Current Time
            if (cal.before(Calendar.getInstance())) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                cal.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                noonNotifyPendingIntent
            )
        }
    }

    /**
     * Same steps as morningAlarmStart, using todayEveningTime1 and a 19:30 default.
     */
    private fun eveningAlarmStart() {
        //Create Alarm
        uiScope.launch {
            if (isEveningAlarmOn.value == true) {
                alarmManager.cancel(eveningNotifyPendingIntent)
            }
            val todayInfo = getCurrentTodayFromDatabase()

            val storeCal = Calendar.getInstance()

            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(Calendar.HOUR_OF_DAY, 19)
            cal.set(Calendar.MINUTE, 30)
            cal.set(Calendar.SECOND, 0)
            if (todayInfo != null && todayInfo.todayEveningTime1 != 0L) {
                //Get Alarm Time
                storeCal.timeInMillis = todayInfo.todayEveningTime1
                cal.set(Calendar.HOUR_OF_DAY, storeCal.get(Calendar.HOUR_OF_DAY))
                cal.set(Calendar.MINUTE, storeCal.get(Calendar.MINUTE))
                cal.set(Calendar.SECOND, 0)
            }

            //Set When Before Current Time
            if (cal.before(Calendar.getInstance())) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                cal.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                eveningNotifyPendingIntent
            )
        }
    }

    /**
     * Same steps as morningAlarmStart, using todayEtcTime1 and a 22:00 default.
     */
    private fun etcAlarmStart() {
        //Create Alarm
        uiScope.launch {
            if (isEtcAlarmOn.value == true) {
                alarmManager.cancel(etcNotifyPendingIntent)
            }
            val todayInfo = getCurrentTodayFromDatabase()

            val storeCal = Calendar.getInstance()

            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            cal.set(Calendar.HOUR_OF_DAY, 22)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            if (todayInfo != null && todayInfo.todayEtcTime1 != 0L) {
                //Get Alarm Time
                storeCal.timeInMillis = todayInfo.todayEtcTime1
                cal.set(Calendar.HOUR_OF_DAY, storeCal.get(Calendar.HOUR_OF_DAY))
                cal.set(Calendar.MINUTE, storeCal.get(Calendar.MINUTE))
                cal.set(Calendar.SECOND, 0)
            }

            //Set When Before Current Time
            if (cal.before(Calendar.getInstance())) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            cal.set(Calendar.SECOND, 0)
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                cal.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                etcNotifyPendingIntent
            )
        }
    }

    /**
     * Schedules the next-day broadcast for 00:15 with no database lookup, which is why it runs
     * directly instead of in a coroutine.
     */
    private fun nextDayAlarmStart() {
        //Create Alarm
        if (isNextDayAlarmOn.value == true) {
            alarmManager.cancel(nextDayPendingIntent)
        }

        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 15)
        cal.set(Calendar.SECOND, 0)

        //Set When Before Current Time
        if (cal.before(Calendar.getInstance())) {
            // Example: built at 09:00, today's 00:15 has passed, so the first trigger is 00:15 the
            // next day; built at 00:05, it fires ten minutes later.
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            cal.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            nextDayPendingIntent
        )
    }

    /**
     * Kotlin runs property initializers in textual order, so this field is set only after the init
     * block above; getCurrentToday writes to it only inside its launched coroutine.
     */
    private val _currentToday = MutableLiveData<Today>()
    /**
     * Loads the Today row and keeps its day current: it inserts a row stamped now if none exists,
     * reuses the row unchanged when it carries today's date, and otherwise starts a new day.
     */
    private fun getCurrentToday() {
        uiScope.launch {
            val todayInfo = getCurrentTodayFromDatabase()
            if (todayInfo == null) {
                val newInfo = Today()
                newInfo.todayTime = System.currentTimeMillis()
                insertCurrentToday(newInfo)
                _currentToday.value = newInfo
            } else {
                // Days are compared through convertLongToDateString, so two times on the same
                // calendar date match even hours apart, while 23:59 and 00:01 of the next day do
                // not.
                if (convertLongToDateString(todayInfo.todayTime) ==
                    convertLongToDateString(System.currentTimeMillis())
                ) {
                    _currentToday.value = todayInfo!!
                } else {
                    // On a new day, every medicine's morning, noon, evening and etc taken counters
                    // are set back to 0 and saved one row at a time before the Today row is
                    // restamped.
                    val medicineInfoList = getAllMedicineInfoFromDatabase()
                    if (medicineInfoList != null) {
                        for (medicineInfo in medicineInfoList) {
                            medicineInfo.medicineTakenMorning = 0
                            medicineInfo.medicineTakenNoon = 0
                            medicineInfo.medicineTakenEvening = 0
                            medicineInfo.medicineTakenEtc = 0
                            updateMedicineInfo(medicineInfo)
                        }
                    }
                    // The Today row is updated in place with the current time, so the next launch
                    // on the same date takes the reuse branch.
                    todayInfo.todayTime = System.currentTimeMillis()
                    updateCurrentToday(todayInfo)
                    _currentToday.value = todayInfo!!
                }
            }
        }
    }

    private suspend fun insertCurrentToday(today: Today) {
        return withContext(Dispatchers.IO) {
            database.insertTodayInfo(today)
        }
    }

    private suspend fun updateCurrentToday(today: Today) {
        return withContext(Dispatchers.IO) {
            database.updateTodayInfo(today)
        }
    }

    private suspend fun getAllMedicineInfoFromDatabase(): List<MedicineInfo>? {
        return withContext(Dispatchers.IO) {
            database.getAllMedicineInfo()
        }
    }

    private suspend fun updateMedicineInfo(medicineInfo: MedicineInfo) {
        return withContext(Dispatchers.IO) {
            database.updateMedicineInfo(medicineInfo)
        }
    }

    /**
     * Returns whatever row the DAO's getToday gives back, or null when there is none; the loader
     * and every alarm start method read the stored times through this call.
     */
    private suspend fun getCurrentTodayFromDatabase(): Today? {
        return withContext(Dispatchers.IO) {
            database.getToday()
        }
    }

    /**
     * Request codes for the PendingIntents; a probe, a schedule and a cancel only match the same
     * alarm when both the request code and the receiver Intent agree.
     */
    companion object {

        //Pending Intent Code
        const val MORNING_CODE = 201
        const val NOON_CODE = 202
        const val EVENING_CODE = 203
        const val ETC_CODE = 204

        //Pending Intent Code - Snooze
        const val SNOOZE_MORNING_CODE = 205
        const val SNOOZE_NOON_CODE = 206
        const val SNOOZE_EVENING_CODE = 207
        const val SNOOZE_ETC_CODE = 205

        //Pending Intent Code - Dismiss
        const val DISMISS_CODE = 401

        const val ONE_MORNING_CODE = 301
        const val ONE_NOON_CODE = 302
        const val ONE_EVENING_CODE = 303
        const val ONE_ETC_CODE = 304

        const val NEXT_DAY_CODE = 206
    }


    /**
     * Cancelling viewModelJob stops coroutines in uiScope that have not finished, including
     * pending database work and alarm setup.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
