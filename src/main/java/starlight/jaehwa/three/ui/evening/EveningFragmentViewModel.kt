/*
 * Backs the evening medicine screen: it exposes the DAO's evening medicine list and settings, and
 * writes the user's marks (taken, cleared, archived, pinned) back through the DAO. Every write
 * runs in a coroutine launched on uiScope, which switches to Dispatchers.IO for each DAO call and
 * returns to the main thread to set LiveData. After taken, cleared or archived changes, it
 * broadcasts a refresh to MyAppWidget and reloads the four badge counters. Construction also
 * records page 3 as the last viewed page, and onCleared cancels all pending work.
 */
package starlight.jaehwa.three.ui.evening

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

class EveningFragmentViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application) : AndroidViewModel(application) {
    val database = dataSource
    private var viewModelJob = Job()
    /**
     * Coroutines on this scope start on the main thread, so they may set LiveData values directly;
     * all of them share viewModelJob and stop when it is cancelled.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val medicineInfos = database.getEveningMedicine()
    val settingInfo = database.getSettingsInfoLive()

    /**
     * Built once at construction; each send() broadcasts the REFRESH_CLICK action to MyAppWidget
     * so the home screen widget rereads the database.
     */
    val widgetPendingIntent = getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)

    /**
     * A non-null value asks the screen to open the detail view for that medicine; clearNavDetail
     * resets it to null so the same value does not trigger a second navigation.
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

    private val _initIntro = MutableLiveData<Boolean>()
    val initIntro: LiveData<Boolean>
        get() = _initIntro

    /**
     * Null means no ads are loaded; clearNativeAds returns it to that state.
     */
    private val _nativeAdsList = MutableLiveData<List<NativeAd>?>()
    val nativeAdsList: LiveData<List<NativeAd>?>
        get() = _nativeAdsList

    /**
     * setLastView only launches a coroutine, so the last-view write finishes after the constructor
     * returns; the LiveData values below are set synchronously.
     */
    init{
        setLastView()
        _navDetailMedicine.value = null
        _initIntro.value = true
        _nativeAdsList.value = null
    }

    /**
     * Builds an explicit intent aimed at MyAppWidget with the given action, so the broadcast
     * reaches only that receiver.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }
    /**
     * Only inserts; an existing record from today is left untouched, and no widget refresh or
     * badge reload follows.
     */
    fun initTookCheck(medicineId: Long){
        uiScope.launch {
            val timeInfo = getTimeFromDatabase(medicineId)

            // Start a fresh time record when none exists or the stored one is from another day
            if(timeInfo == null
                        || (convertLongToDateString(timeInfo.medicineTimeTableTime)
                        != convertLongToDateString(System.currentTimeMillis()))){
                val newTimeInfo = MedicineTimeInfo()
                newTimeInfo.medicineInfoId = medicineId
                insertTimeInfoToDatabase(newTimeInfo)
            }
        }
    }
    fun setIntro()  {  _initIntro.value = true }

    fun clearNativeAds() { _nativeAdsList.value = null }
    fun clearIntro() { _initIntro.value = false }
    fun setNativeAds(unified: List<NativeAd>?){
        _nativeAdsList.value = unified
    }
    /**
     * Marks the evening dose as taken. If the medicine id is unknown nothing is written; if no
     * time record exists, only the widget is refreshed.
     */
    fun setTook(medicineId: Long) {
        uiScope.launch {
            val medicineinfo = getMedicineInfoFromDatabase(medicineId)
            if(medicineinfo != null) {
                val timeinfo = getTimeFromDatabase(medicineId)

                if(timeinfo == null) {
                    widgetPendingIntent.send()
                } else {
                    // Dates are compared as formatted strings. A record stamped yesterday formats
                    // differently from now, so a blank record is inserted first and read back, and
                    // the evening time goes into that new record rather than overwriting
                    // yesterday's.
                    val timeToUpdate  = if(convertLongToDateString(timeinfo.medicineTimeTableTime)
                        != convertLongToDateString(System.currentTimeMillis())) {
                        val newTimeInfo = MedicineTimeInfo()
                        newTimeInfo.medicineInfoId = medicineId
                        insertTimeInfoToDatabase(newTimeInfo)
                        // The !! turns a null read here into a NullPointerException inside the
                        // coroutine.
                        getTimeFromDatabase(medicineId)!!
                    } else {
                        timeinfo
                    }
                    timeToUpdate.medicinetimeEvening = System.currentTimeMillis()
                    medicineinfo.medicineTakenEvening = 1
                    // Both rows are written before the broadcast, so the widget refresh sees the
                    // new state.
                    updateTimeInfoToDatabase(timeToUpdate)
                    updateInfo(medicineinfo)
                    widgetPendingIntent.send()
                }
            }
            // Runs whether or not the medicine was found. The badge loads are separate coroutines,
            // so their values arrive after this coroutine ends.
            getBadge()
        }
    }

    /**
     * Unlike setTook this does not check the record's date, so it resets whichever time record
     * getChipState returns.
     */
    fun clearTook(medicineId: Long) {
        uiScope.launch {
            val medicineinfo = getMedicineInfoFromDatabase(medicineId)
            if(medicineinfo != null) {
                val timeinfo = getTimeFromDatabase(medicineId)
                if(timeinfo == null) {
                    widgetPendingIntent.send()
                } else {
                    // -1 stands for no evening time recorded and 0 for not taken, the opposites of
                    // the values setTook writes.
                    timeinfo.medicinetimeEvening = -1
                    medicineinfo.medicineTakenEvening = 0

                    updateTimeInfoToDatabase(timeinfo)
                    updateInfo(medicineinfo)

                    widgetPendingIntent.send()
                }
            }
            getBadge()
        }
    }

    fun setArchive(medicineId: Long) {
        uiScope.launch {
            val medicineinfo = getMedicineInfoFromDatabase(medicineId)
            if(medicineinfo != null){
                // Sets the archive flag to 1; like the other writes, the row is loaded fresh and
                // the whole object is written back.
                medicineinfo.medicineIsSave = 1
                updateInfo(medicineinfo)
                widgetPendingIntent.send()
           }
            getBadge()
        }
    }

    private suspend fun getTimeFromDatabase(key: Long):  MedicineTimeInfo?{
        return withContext(Dispatchers.IO) {
            database.getChipState(key)
        }
    }

    private suspend fun insertTimeInfoToDatabase(currentTimeInfo: MedicineTimeInfo){
        withContext(Dispatchers.IO) {
            database.insertMedicineTimeInfo(currentTimeInfo)
        }
    }

    private suspend fun updateTimeInfoToDatabase(currentInfo: MedicineTimeInfo){
        withContext(Dispatchers.IO) {
            database.updateMedicineTimeInfo(currentInfo)
        }
    }

    private suspend  fun updateInfo(currentInfo: MedicineInfo){
        withContext(Dispatchers.IO) {
            database.updateMedicineInfo(currentInfo)
        }
    }
    /**
     * Pinning changes only the evening pin flag; it sends no widget broadcast and does not reload
     * badges.
     */
    fun setPin(medicineId: Long) {
        uiScope.launch {
            val medicineinfo = getMedicineInfoFromDatabase(medicineId)
            if(medicineinfo != null) {
                medicineinfo.medicineEveningIsPin = true
                updateInfo(medicineinfo)
            }
        }
    }
    fun clearPin(medicineId: Long) {
        uiScope.launch {
            val medicineinfo = getMedicineInfoFromDatabase(medicineId)
            if(medicineinfo != null) {
                medicineinfo.medicineEveningIsPin = false
                updateInfo(medicineinfo)
            }
        }
    }

    /**
     * Upserts the single last-view record: it updates the stored row if one is returned, otherwise
     * it inserts a new one, both with page 3.
     */
    private fun setLastView() {
        uiScope.launch {
            val lastviewinfo = getLastViewFromDatabase()
            if(lastviewinfo != null) {
                lastviewinfo.lastViewPage = 3
                updateLastViewToDatabase(lastviewinfo)
            } else {
                val lastviewinfo = LastViewInfo()
                lastviewinfo.lastViewPage = 3
                insertLastViewToDatabase(lastviewinfo)
            }
        }
    }
    private suspend fun getLastViewFromDatabase() : LastViewInfo? {
        return withContext(Dispatchers.IO){
            database.getLastViewInfo()
        }
    }
    private suspend fun updateLastViewToDatabase(lastViewInfo: LastViewInfo){
        withContext(Dispatchers.IO) {
            database.updateLastView(lastViewInfo)
        }
    }
    private suspend fun insertLastViewToDatabase(lastViewInfo: LastViewInfo){
        withContext(Dispatchers.IO) {
            database.insertLastView(lastViewInfo)
        }
    }

    /**
     * Starts four independent coroutines, so the badge LiveData values may update in any order and
     * are not yet set when this returns.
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
        return withContext(Dispatchers.IO){
            database.getBadgeEtc()
        }
    }
    private fun loadBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }
    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO){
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
        return withContext(Dispatchers.IO){
            database.getBadgeMorning()
        }
    }
    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO){
            database.getBadgeNoon()
        }
    }


    /**
     * An unknown id yields null, which looks the same to observers as a cleared navigation.
     */
    fun setNavDetail(medicineId: Long){
        uiScope.launch {
            _navDetailMedicine.value = getMedicineInfoFromDatabase(medicineId)
        }
    }
    private suspend  fun getMedicineInfoFromDatabase(key: Long): MedicineInfo? {
        return withContext(Dispatchers.IO){
            database.getMedicineWithId(key)
        }
    }
    fun clearNavDetail() {_navDetailMedicine.value = null}

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job cancels every coroutine launched on uiScope, including badge
        // loads and writes still in progress.
        viewModelJob.cancel()
    }
}
