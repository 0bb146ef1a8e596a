/*
 * Backs a noon medicine screen: it marks a medicine as taken or not taken at noon, archives or
 * pins it, and keeps tab badge counts and a home-screen widget in step with those changes. Each
 * action starts a coroutine on the Main dispatcher, does its DAO reads and writes on the IO
 * dispatcher, and then writes the results into LiveData that the screen observes. Changes to taken
 * or archived state end by broadcasting the widget refresh intent and then calling getBadge. All
 * coroutines belong to one Job, which is cancelled in onCleared.
 */
package starlight.jaehwa.three.ui.noon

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

/**
 * Holds both a DAO and the Application, which is needed to build the widget broadcast intent.
 */
class NoonFragmentViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application
) : AndroidViewModel(application) {

    val database = dataSource

    // Create a Coroutine scope using a job to be able to cancel when needed
    private var viewModelJob = Job()

    // the Coroutine runs using the Main (UI) dispatcher
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Room-style LiveData from the DAO, so it updates itself without any calls from this class.
     */
    val settingInfo: LiveData<SettingsInfo> = dataSource.getSettingsInfoLive()

    /**
     * Assigned in init from getNoonMedicine, so the screen observes the noon list straight from
     * the DAO.
     */
    val medicineInfoS: LiveData<List<MedicineInfo>>

    /**
     * A non-null value asks the screen to open the detail view for that medicine, and null means
     * there is nothing to open.
     */
    private val _navDetailMedicine = MutableLiveData<MedicineInfo?>()
    val navDetailMedicine: LiveData<MedicineInfo?>
        get() = _navDetailMedicine

    /**
     * The four badge values start as null and are filled only when getBadge runs.
     */
    private val _badgeMorning = MutableLiveData<Int?>()
    val badgeMorning: LiveData<Int?>
        get() = _badgeMorning

    private val _badgeNoon = MutableLiveData<Int?>()
    val badgeNoon: LiveData<Int?>
        get() = _badgeNoon

    private val _badgeEvening = MutableLiveData<Int?>()
    val badgeEvening: LiveData<Int?>
        get() = _badgeEvening

    private val _badgeEtc = MutableLiveData<Int?>()
    val badgeEtc: LiveData<Int?>
        get() = _badgeEtc

    private val _initIntro = MutableLiveData<Boolean?>()
    val initIntro: LiveData<Boolean?>
        get() = _initIntro

    private val _nativeAdsList =
        MutableLiveData<List<NativeAd>?>()
    val nativeAdsList: LiveData<List<NativeAd>?>
        get() = _nativeAdsList

    /**
     * A broadcast addressed to MyAppWidget with the REFRESH_CLICK action and a fixed request code,
     * built once and sent after each change to taken or archived state.
     */
    val widgetPendingIntent = getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)

    /**
     * setLastView only launches a coroutine, so the last-view write finishes after construction.
     */
    init {
        setLastView()
        medicineInfoS = database.getNoonMedicine()
        _navDetailMedicine.value = null
        _initIntro.value = true
        _nativeAdsList.value = null
    }

    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    /**
     * Makes sure the medicine has a time record for today. It inserts a blank MedicineTimeInfo
     * when none exists or when the stored time's date string differs from today's (for example, a
     * record from yesterday evening). A record already from today is left untouched.
     */
    fun initTookCheck(medicineId : Long){
        uiScope.launch {
            val time =  getTimeFromDatabase(medicineId)
            if(time == null  || convertLongToDateString(time!!.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())){
                val newMedicineTimeInfo = MedicineTimeInfo()
                newMedicineTimeInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(newMedicineTimeInfo)
            }
        }
    }

    fun clearNativeAds() {
        _nativeAdsList.value = null
    }

    fun clearIntro() {
        _initIntro.value = false
    }

    fun setIntro() {
        _initIntro.value = true
    }

    fun setNativeAds(unified: List<NativeAd>?) {
        _nativeAdsList.value = unified
    }

    /**
     * Marks the medicine as taken at noon. If the medicine row is missing, only the badges
     * refresh. If no time record exists, the widget refresh is sent and nothing is written.
     */
    fun setTook(medicineId: Long) {
        uiScope.launch {
            val currentInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo == null) {
                getBadge()
                return@launch
            }

            val currentTimeInfo: MedicineTimeInfo? =  getTimeFromDatabase(medicineId)
            if (currentTimeInfo == null) {
                widgetPendingIntent.send()
                getBadge()
                return@launch
            }

            // A time record from another day is replaced by a fresh one for today
            val newMedicineTimeInfo: MedicineTimeInfo = if(convertLongToDateString(currentTimeInfo.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())){
                MedicineTimeInfo().apply {
                    this.medicineInfoId = medicineId
                }.also { insertTimeInfoToDatabase(it) }
                // Reads the record back after the insert, so the later update works on the row as
                // stored rather than on the unsaved local object.
                getTimeFromDatabase(medicineId)!!
            } else{
                currentTimeInfo
            }

            // The current epoch milliseconds become the noon taken time, and setting the flag to 1
            // marks the medicine as taken.
            newMedicineTimeInfo.medicinetimeNoon = System.currentTimeMillis()

            currentInfo.medicineTakenNoon = 1
            updateTimeInfoToDatabase(newMedicineTimeInfo)
            updateInfo(currentInfo)

            // Sent only after both updates have returned from the IO dispatcher, so the widget
            // sees the new state.
            widgetPendingIntent.send()

            getBadge()
        }
    }

    /**
     * Sets the archive flag to 1. The widget is refreshed only when the medicine exists, but the
     * badges refresh in either case.
     */
    fun setArchive(medicineId: Long) {
        uiScope.launch {
            val currentInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo != null) {
                currentInfo.medicineIsSave = 1
                updateInfo(currentInfo)
                widgetPendingIntent.send()
            }

            getBadge()
        }
    }

    /**
     * Undoes setTook by setting the noon time to -1 and the taken flag to 0. Unlike setTook, it
     * does not check the record's date first, so whatever record getChipState returns is changed.
     */
    fun clearTook(medicineId: Long) {
        uiScope.launch {
            val currentInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo == null) {
                getBadge()
                return@launch
            }

            val currentTimeInfo: MedicineTimeInfo? = getTimeFromDatabase(medicineId)

            if (currentTimeInfo == null) {
                widgetPendingIntent.send()
                getBadge()
                return@launch
            }

            currentTimeInfo.medicinetimeNoon = -1

            currentInfo.medicineTakenNoon = 0
            updateTimeInfoToDatabase(currentTimeInfo)
            updateInfo(currentInfo)

            widgetPendingIntent.send()

            getBadge()
        }
    }

    /**
     * Each DAO helper below runs its query inside withContext(Dispatchers.IO), so the caller
     * suspends off the main thread and resumes on Main before it touches LiveData.
     */
    private suspend fun getTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipState(id)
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
     * Changes only the noon pin flag. Neither pin method refreshes the badges or the widget.
     */
    fun setPin(medicineId: Long) {
        uiScope.launch {
            val currentInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo != null) {
                currentInfo.medicineNoonIsPin = true
                updateInfo(currentInfo)
            }
        }
    }

    fun clearPin(medicineId: Long) {
        uiScope.launch {
            val currentInfo: MedicineInfo? = getMedicineInfoFromDatabase(medicineId)
            if (currentInfo != null) {
                currentInfo.medicineNoonIsPin = false
                updateInfo(currentInfo)
            }
        }
    }

    /**
     * Launches four separate coroutines, so the badges can update in any order and are not set
     * together.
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
            database.getBadgeEtc()
        }
    }

    private fun loadBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }

    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEvening()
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
            database.getBadgeMorning()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
        }
    }

    // Remembers the noon page (2) as the last viewed page
    private fun setLastView() {
        // Inserts a new LastViewInfo when none is stored; otherwise it overwrites the page on the
        // existing row.
        uiScope.launch {
            val lastView: LastViewInfo? = getLastViewFromDatabase()
            if (lastView == null) {
                LastViewInfo().apply {
                    this.lastViewPage = 2L
                }.also { insertLastViewToDatabase(it) }
            } else {
                lastView!!.lastViewPage = 2L
                updateLastViewToDatabase(lastView)
            }
        }
    }

    private suspend fun getLastViewFromDatabase(): LastViewInfo? {
        return withContext(Dispatchers.IO) {
            database.getLastViewInfo()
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
     * Posts whatever getMedicineWithId returns, so an unknown id posts null and no navigation
     * happens.
     */
    fun setNavDetail(medicineId: Long) {
        uiScope.launch {
            _navDetailMedicine.value = getMedicineInfoFromDatabase(medicineId)
        }
    }

    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo? {
        return withContext(Dispatchers.IO) {
            database.getMedicineWithId(id)
        }
    }

    /**
     * The screen should call this once it has navigated, so that observing the value again does
     * not reopen the detail view.
     */
    fun clearNavDetail() {
        _navDetailMedicine.value = null
    }

    // Called when the ViewModel is dismantled.
    // At this point, we want to cancel all coroutines.
    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched through uiScope that has not finished, so none of them
        // sets LiveData after the ViewModel is gone.
        viewModelJob.cancel()
    }

}
