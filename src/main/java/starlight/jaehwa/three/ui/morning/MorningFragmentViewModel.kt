/*
 * Backs the morning medicine list. It exposes the morning medicines and the settings as LiveData
 * from the DAO, and it records taken, pinned and archived states for a medicine id. Each action
 * starts on the main thread through uiScope and runs its DAO calls on the IO dispatcher. Actions
 * that change taken or archive state then broadcast a refresh to MyAppWidget and reload the four
 * badge counts. Construction sets the stored last-view page to 1, and onCleared cancels any
 * coroutine still running.
 */
package starlight.jaehwa.three.ui.morning

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.LastViewInfo
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.ui.mWidget.MyAppWidget
import starlight.jaehwa.three.utils.convertLongToDateString

class MorningFragmentViewModel(dataSource: MedicineDatabaseDao, application: Application) : AndroidViewModel(application) {
    /**
     * Parent of every coroutine launched from uiScope, so cancelling it in onCleared stops all
     * pending database work at once.
     */
    private var viewModelJob = Job()

    /**
     * Coroutines start on the main thread, so they can assign LiveData values directly; each
     * database call switches to IO through withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val database = dataSource

    val settingInfo: LiveData<SettingsInfo> = database.getSettingsInfoLive()

    val medicineInfoS = database.getMorningMedicine()

    private val _navDetailMedicine = MutableLiveData<MedicineInfo>()
    val navDetailMedicine: LiveData<MedicineInfo>
        get() = _navDetailMedicine

    private val _badgeMorning = MutableLiveData<Int>()
    val badgeMorning: LiveData<Int>
        get() = _badgeMorning

    private val _badgeNoon = MutableLiveData<Int>()
    val badgeNoon: LiveData<Int>
        get() = _badgeNoon

    private val _badgeEvening = MutableLiveData<Int>()
    val badgeEvening: LiveData<Int>
        get() = _badgeEvening

    private val _badgeEtc = MutableLiveData<Int>()
    val badgeEtc: LiveData<Int>
        get() = _badgeEtc

    private val _initIntro = MutableLiveData<Boolean>()
    val initIntro: LiveData<Boolean>
        get() = _initIntro

    private val _nativeAdsList = MutableLiveData<List<NativeAd>>()
    val nativeAdsList: LiveData<List<NativeAd>>
        get() = _nativeAdsList

    /**
     * Builds a broadcast aimed at MyAppWidget with the given action and the widget's fixed request
     * code, so each call with the same action describes the same pending broadcast.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    /**
     * Built once from the application context when the object is constructed; sending it makes the
     * widget refresh after a change.
     */
    val widgetPendingIntent = getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)

    /**
     * Makes sure the medicine has a time record for today. If there is no record, or the stored
     * record's date string differs from today's, it inserts a new default record; a record from
     * today is left as it is. The stored medicineTimeTableTime must be non-null, because the !!
     * throws otherwise.
     */
    fun initTookCheck(medicineId: Long) {
        uiScope.launch {
            val currentTimeInfo = getTimeFromDatabase(medicineId)
            if (currentTimeInfo == null) {
                val newTimeInfo = MedicineTimeInfo()
                newTimeInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(newTimeInfo)
            } else {
                // A time record from another day is replaced by a fresh one for today
                if (convertLongToDateString(currentTimeInfo.medicineTimeTableTime!!) != convertLongToDateString(System.currentTimeMillis())) {
                    val newTimeInfo = MedicineTimeInfo()
                    newTimeInfo.medicineInfoId = medicineId
                    insertTimeInfoToDatabase(newTimeInfo)
                }
            }
        }
    }

    /**
     * Marks the morning dose as taken. A missing medicine only reloads the badges. A missing time
     * record writes nothing, so initTookCheck should run first. If the record is from an earlier
     * day, a new record is inserted before the time is stamped.
     */
    fun setTook(medicineId: Long) {
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo == null) getBadge() else {
                val currentTimeInfo = getTimeFromDatabase(medicineId)
                if (currentTimeInfo == null) {
                    widgetPendingIntent.send()
                    getBadge()
                } else {
                    var newTimeInfo: MedicineTimeInfo
                    if (convertLongToDateString(currentTimeInfo.medicineTimeTableTime!!) != convertLongToDateString(System.currentTimeMillis())) {
                        newTimeInfo = MedicineTimeInfo()
                        newTimeInfo.medicineInfoId = medicineId
                        insertTimeInfoToDatabase(newTimeInfo)
                        // Reads the record back after the insert and stamps that copy; the !!
                        // throws if the query finds nothing.
                        newTimeInfo = getTimeFromDatabase(medicineId)!!
                    } else {
                        newTimeInfo = currentTimeInfo
                    }
                    // Stamps the current time on the record and sets the taken flag to 1. Both
                    // rows are written before the widget broadcast and the badge reload, so those
                    // read the new state.
                    newTimeInfo.medicinetimeMorning = System.currentTimeMillis()
                    currentInfo.medicineTakenMorning = 1
                    updateTimeInfoToDatabase(newTimeInfo)
                    updateInfo(currentInfo)
                    widgetPendingIntent.send()
                    getBadge()
                }
            }
        }
    }

    /**
     * Changes only the morning pin flag and does nothing for an unknown id. Unlike the taken
     * actions, it triggers no widget refresh and no badge reload.
     */
    fun setPin(medicineId: Long) {
        uiScope.launch {
            getMedicineInfoFromDatabase(medicineId)?.let {
                it.medicineMorningIsPin = true
                updateInfo(it)
            }
        }
    }

    fun clearPin(medicineId: Long) {
        uiScope.launch {
            getMedicineInfoFromDatabase(medicineId)?.let {
                it.medicineMorningIsPin = false
                updateInfo(it)
            }
        }
    }

    /**
     * Reverses setTook. It does not compare dates, so whatever record getChipState returns is
     * cleared in place rather than replaced.
     */
    fun clearTook(medicineId: Long) {
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo == null) getBadge() else {
                val currentTimeInfo = getTimeFromDatabase(medicineId)
                if (currentTimeInfo == null) {
                    widgetPendingIntent.send()
                    getBadge()
                } else {
                    // -1L is the value this class writes to mean no morning time is recorded.
                    currentTimeInfo.medicinetimeMorning = -1L
                    currentInfo.medicineTakenMorning = 0
                    updateTimeInfoToDatabase(currentTimeInfo)
                    updateInfo(currentInfo)
                    widgetPendingIntent.send()
                    getBadge()
                }
            }
        }
    }

    /**
     * Sets medicineIsSave to 1. The badges are reloaded even when no medicine matches the id, but
     * the widget is refreshed only when one does.
     */
    fun setArchive(medicineId: Long) {
        uiScope.launch {
            getMedicineInfoFromDatabase(medicineId)?.let {
                it.medicineIsSave = 1
                updateInfo(it)
                widgetPendingIntent.send()
            }
            getBadge()
        }
    }

    /**
     * Runs the DAO lookup on IO and returns null when no record exists.
     */
    private suspend fun getTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            return@withContext database.getChipState(id)
        }
    }

    private suspend fun insertTimeInfoToDatabase(currentTimeInfo: MedicineTimeInfo) {
        withContext(Dispatchers.IO) {
            database.insertMedicineTimeInfo(currentTimeInfo)
        }
    }

    private suspend fun updateTimeInfoToDatabase(currentInfo: MedicineTimeInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineTimeInfo(currentInfo)
        }
    }

    private suspend fun updateInfo(currentInfo: MedicineInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineInfo(currentInfo)
        }
    }

    /**
     * setIntro and clearIntro only toggle the flag; any reaction to it is left to observers.
     */
    fun setIntro() {
        _initIntro.value = true
    }

    fun clearIntro() {
        _initIntro.value = false
    }

    /**
     * Stores the list as given, without copying it; clearNativeAds posts null, so observers must
     * handle a null list.
     */
    fun setNativeAds(unified: MutableList<NativeAd>) {
        _nativeAdsList.value = unified
    }

    fun clearNativeAds() {
        _nativeAdsList.value = null
    }

    /**
     * Runs after the property initializers above, so widgetPendingIntent and every LiveData
     * already exist. The null values mean no navigation target and no ads yet.
     */
    init {
        _navDetailMedicine.value = null
        _initIntro.value = true
        _nativeAdsList.value = null
        setLastView()
    }

    /**
     * Starts four separate coroutines, so the badges can finish in any order and each LiveData
     * updates by itself.
     */
    fun getBadge() {
        loadBadgeMorning()
        loadBadgeNoon()
        loadBadgeEvening()
        loadBadgeEtc()
    }

    private fun loadBadgeEtc() {
        uiScope.launch {
            _badgeEtc.value = getBadgeEtcFromDatabase()
        }
    }

    private suspend fun getBadgeEtcFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext database.getBadgeEtc()
        }
    }

    private fun loadBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }

    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext database.getBadgeEvening()
        }
    }

    private fun loadBadgeMorning() {
        uiScope.launch {
            _badgeMorning.value = getBadgeMorningFromDatabase()
        }
    }

    private fun loadBadgeNoon() {
        uiScope.launch {
            _badgeNoon.value = getBadgeNoonFromDatabase()
        }
    }

    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext database.getBadgeMorning()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext database.getBadgeNoon()
        }
    }

    /**
     * Sets lastViewPage to 1, inserting a new LastViewInfo when none is stored and updating the
     * existing one otherwise.
     */
    private fun setLastView() {
        uiScope.launch {
            val lastView = getLastViewFromDatabase()
            if (lastView == null) {
                val initLast = LastViewInfo()
                initLast.lastViewPage = 1L
                insertLastViewToDatabase(initLast)
            } else {
                lastView.lastViewPage = 1L
                updateLastViewToDatabase(lastView)
            }
        }
    }

    private suspend fun getLastViewFromDatabase(): LastViewInfo? {
        return withContext(Dispatchers.IO) {
            return@withContext database.getLastViewInfo()
        }
    }

    private suspend fun updateLastViewToDatabase(lastViewInfo: LastViewInfo) {
        withContext(Dispatchers.IO) {
            database.updateLastView(lastViewInfo)
        }
    }

    private suspend fun insertLastViewToDatabase(lastViewInfo: LastViewInfo) {
        withContext(Dispatchers.IO) {
            database.insertLastView(lastViewInfo)
        }
    }

    /**
     * Posts null when no medicine matches, which observers see the same way as clearNavDetail.
     */
    fun setNavDetail(medicineId: Long) {
        uiScope.launch {
            _navDetailMedicine.value = getMedicineInfoFromDatabase(medicineId)
        }
    }

    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo? {
        return withContext(Dispatchers.IO) {
            return@withContext database.getMedicineWithId(id)
        }
    }

    fun clearNavDetail() {
        _navDetailMedicine.value = null
    }

    /**
     * Cancelling the job ends any launched coroutine, so none of them sets a LiveData value after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
