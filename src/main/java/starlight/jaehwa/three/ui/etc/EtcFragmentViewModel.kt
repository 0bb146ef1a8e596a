/*
 * Backs a screen that lists the medicines returned by getEtcMedicine. Besides DAO LiveData, it
 * exposes its own LiveData for badge counts, detail navigation, intro state and native ads. User
 * actions run as coroutines on uiScope, which switch to Dispatchers.IO for each DAO call and come
 * back to the main thread to set LiveData values. Actions that change taken or archived state end
 * by sending the widget broadcast and calling getBadge, so the four badge counts are read again.
 * All pending work belongs to viewModelJob and is cancelled in onCleared.
 */
package starlight.jaehwa.three.ui.etc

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
import starlight.jaehwa.three.ui.mWidget.MyAppWidget
import starlight.jaehwa.three.utils.convertLongToDateString

/**
 * The Application is used both by AndroidViewModel and to build widgetPendingIntent while the
 * object is being constructed.
 */
class EtcFragmentViewModel(
    dataSource: MedicineDatabaseDao, application: Application
) :
    AndroidViewModel(application) {

    val database: MedicineDatabaseDao = dataSource

    /**
     * Parent of every coroutine started through uiScope, so cancelling it in onCleared stops DAO
     * work that is still pending.
     */
    private var viewModelJob = Job()

    /**
     * Uses the Main dispatcher, so the LiveData .value assignments made after each suspend call
     * run on the main thread.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val settingInfo = dataSource.getSettingsInfoLive()

    /**
     * Keeps its value until clearNavDetail sets it back to null, so an observer that attaches
     * again sees the same medicine until then.
     */
    private val _navDetailMedicine = MutableLiveData<MedicineInfo?>()
    val navDetailMedicine: LiveData<MedicineInfo?>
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

    /**
     * Starts true in init and is set true again by setIntro. clearIntro sets it to false.
     */
    private val _initIntro = MutableLiveData<Boolean?>()
    val initIntro: LiveData<Boolean?>
        get() = _initIntro

    /**
     * Set to null in init and again by clearNativeAds, and replaced as a whole list by
     * setNativeAds.
     */
    private val _nativeAdsList = MutableLiveData<List<NativeAd>>()
    val nativeAdsList: LiveData<List<NativeAd>>
        get() = _nativeAdsList

    /**
     * Built once during construction with request code REQUEST_CODE_WIDGET. Every send() in this
     * class reuses this same intent.
     */
    val widgetPendingIntent = getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)


    val medicineInfoS = dataSource.getEtcMedicine()


    /**
     * setLastView only launches a coroutine, so its database write finishes later. The three
     * assignments below take effect at once on the main thread.
     */
    init {
        setLastView()
        _navDetailMedicine.value = null
        _initIntro.value = true
        _nativeAdsList.value = null
    }

    // Broadcast that asks the home screen widget to refresh
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    /**
     * Marks the medicine as taken now. It reads MedicineInfo and its time record, makes sure the
     * record belongs to the current day, and then writes both rows.
     */
    fun setTook(medicineId: Long) {
        uiScope.launch {
            var medicineInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)

            if (medicineInfo == null) {
                getBadge()
                return@launch
            }

            var takenInfo: MedicineTimeInfo? = getTimeFromDatabase(medicineId)

            // When there is no time record, nothing is written, but the widget and the badges are
            // still refreshed.
            if (takenInfo == null) {
                widgetPendingIntent.send()
                getBadge()
                return@launch
            }

            // A record from an earlier day is replaced by a fresh one for today
            if (convertLongToDateString(takenInfo.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())) {
                takenInfo = MedicineTimeInfo()
                takenInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(takenInfo)
                // The record is read again after the insert, so the later update targets the
                // stored row. The !! throws if this read still returns null.
                takenInfo = getTimeFromDatabase(medicineId)!!
            }


            // Both rows are written before the broadcast is sent, because the updates suspend
            // until they complete.
            takenInfo.medicinetimeEtc = System.currentTimeMillis()
            medicineInfo.medicineTakenEtc = 1

            updateTimeInfoToDatabase(takenInfo)
            updateInfo(medicineInfo)

            widgetPendingIntent.send()
            getBadge()
        }
    }

    fun setIntro() {
        _initIntro.value = true
    }

    /**
     * Undoes setTook by storing -1L as the time and 0 as the flag. Unlike setTook, it does not
     * compare dates, so it clears whichever record getChipState returns.
     */
    fun clearTook(medicineId: Long) {
        uiScope.launch {
            var medicineInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)

            if (medicineInfo == null) {
                getBadge()
                return@launch
            }
            var takenInfo: MedicineTimeInfo? = getTimeFromDatabase(medicineId)

            if (takenInfo == null) {
                widgetPendingIntent.send()
                getBadge()
                return@launch
            }
            takenInfo.medicinetimeEtc = -1L
            medicineInfo.medicineTakenEtc = 0

            updateTimeInfoToDatabase(takenInfo)
            updateInfo(medicineInfo)
            widgetPendingIntent.send()
            getBadge()
        }
    }

    /**
     * Pin changes only touch MedicineInfo. No widget broadcast or badge reload follows, unlike the
     * taken and archive actions.
     */
    fun setPin(medicineId: Long) {
        uiScope.launch {
            var medicineInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)

            if (medicineInfo != null) {
                medicineInfo.medicineEtcIsPin = true
                updateInfo(medicineInfo)
            }
        }
    }

    fun clearPin(medicineId: Long) {
        uiScope.launch {
            var medicineInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)

            if (medicineInfo != null) {
                medicineInfo.medicineEtcIsPin = false
                updateInfo(medicineInfo)
            }

        }
    }

    /**
     * Sets medicineIsSave to 1. The widget is refreshed only when the medicine exists, but the
     * badges are reloaded in either case.
     */
    fun setArchive(medicineId: Long) {
        uiScope.launch {
            var medicineInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (medicineInfo != null) {
                medicineInfo.medicineIsSave = 1
                updateInfo(medicineInfo)
                widgetPendingIntent.send()
            }
            getBadge()
        }
    }

    /**
     * Stores 4L as lastViewPage. It updates the row returned by getLastViewInfo, or inserts a new
     * row when that returns null.
     */
    private fun setLastView() {
        uiScope.launch {
            val currentInfo: LastViewInfo? = getLastViewFromDatabase()

            if (currentInfo != null) {
                currentInfo.lastViewPage = 4L
                updateLastViewToDatabase(currentInfo)
            } else {
                val addLastView = LastViewInfo()
                addLastView.lastViewPage = 4L
                insertLastViewToDatabase(addLastView)
            }
        }
    }

    /**
     * Each private suspend helper below moves a single DAO call onto Dispatchers.IO and suspends
     * the caller until that call returns.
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
            return@withContext database.updateMedicineInfo(currentInfo)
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
     * Starts four separate coroutines, so the badge LiveData values can change in any order rather
     * than all at once.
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
        return withContext(Dispatchers.IO) { database.getBadgeEtc() }
    }

    private fun loadBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }

    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) { database.getBadgeEvening() }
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
        return withContext(Dispatchers.IO) { database.getBadgeMorning() }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) { database.getBadgeNoon() }
    }

    /**
     * An id that is not found sets null, which observers cannot tell apart from clearNavDetail.
     */
    fun setNavDetail(medicineId: Long) {
        uiScope.launch {
            _navDetailMedicine.value = getMedicineInfoFromDatabase(medicineId)
        }
    }

    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo? {
        return withContext(Dispatchers.IO) { database.getMedicineWithId(id) }
    }

    fun clearNavDetail() {
        _navDetailMedicine.value = null
    }

    /**
     * Makes sure a time record for today exists. It inserts a blank one when getChipState finds
     * none, or when the stored time converts to a different date string than now. The inserted
     * record is not read back and MedicineInfo is left unchanged.
     */
    fun initTookCheck(medicineId: Long) {
        uiScope.launch {
            var takenInfo: MedicineTimeInfo? = getTimeFromDatabase(medicineId)
            if (takenInfo == null || convertLongToDateString(takenInfo.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())) {
                takenInfo = MedicineTimeInfo()
                takenInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(takenInfo)
            }
        }
    }

    fun clearNativeAds() {
        _nativeAdsList.value = null

    }

    fun setNativeAds(unifiedNativeAds: List<NativeAd>) {
        _nativeAdsList.value = unifiedNativeAds
    }

    fun clearIntro() {
        _initIntro.value = false
    }


    /**
     * Cancelling the job here stops any coroutine still waiting on the database, so it does not
     * set LiveData afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

}
