/*
 * Holds the state for an archive list screen: the DAO's archive query, a detail record to navigate
 * to, an intro flag and a native-ad list. Each edit loads a MedicineInfo by id on Dispatchers.IO,
 * changes one field on the main thread and writes it back on IO. Ids with no record are ignored.
 * All coroutines run in uiScope, whose job is cancelled in onCleared.
 */
package starlight.jaehwa.three.ui.archivelist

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

import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.ui.mWidget.MyAppWidget

class ArchiveListFragmentViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application
) : AndroidViewModel(application){

    val database = dataSource

    /**
     * This job is the parent of every coroutine in uiScope, so cancelling it in onCleared stops
     * any pending load or write.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    /**
     * Null means there is nothing to navigate to; setNavDetail fills it with the loaded record, or
     * with null if the id has no row.
     */
    private val _navDetailMedicine = MutableLiveData<MedicineInfo?>()
    val navDetailMedicine: LiveData<MedicineInfo?>
        get() = _navDetailMedicine

    private val _initIntro = MutableLiveData<Boolean>()
    val initIntro: LiveData<Boolean>
        get() = _initIntro



    /** 네이티브 광고 전달용 */
    private val _nativeAdsList = MutableLiveData<List<NativeAd>?>()
    val nativeAdsList: LiveData<List<NativeAd>?>
        get() = _nativeAdsList

    fun setNativeAds(unified: List<NativeAd>){
        _nativeAdsList.value = unified
    }
    fun clearNativeAds(){
        _nativeAdsList.value = null
    }

    fun clearNavDetail(){
        _navDetailMedicine.value = null
    }
    fun setIntro(){
        _initIntro.value = true
    }
    fun clearIntro(){
        _initIntro.value = false
    }

    val medicineInfoS = dataSource.getArchiveMedicine()

    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    private val widgetPendingIntent: PendingIntent

    /**
     * The ViewModel starts with no navigation and the intro flag set to true. The widget
     * PendingIntent is built once here and reused by every clearArchive call.
     */
    init {
        _navDetailMedicine.value = null
        _initIntro.value = true
        widgetPendingIntent =
            getPendingSelfIntent(this.getApplication(), MyAppWidget.REFRESH_CLICK)
    }

    /**
     * Sets medicineIsSave to 0, then broadcasts REFRESH_CLICK to MyAppWidget. The broadcast comes
     * after the write, because updateInfo suspends until the update returns.
     */
    fun clearArchive(medicineId: Long){
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId)

            if (currentInfo != null) {
                currentInfo.medicineIsSave = 0
                updateInfo(currentInfo)
                widgetPendingIntent.send()
            }
        }
    }

    private suspend fun updateInfo(currentInfo: MedicineInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineInfo(currentInfo)
        }
    }

    fun setNavDetail(medicineId: Long){
        uiScope.launch {
            _navDetailMedicine.value = getMedicineInfoFromDatabase(medicineId)
        }

    }

    /**
     * setPin and clearPin follow the same load, modify and write path but change only
     * medicineArchiveIsPin, and they send no widget refresh.
     */
    fun setPin(medicineId: Long){
        uiScope.launch {
            val pinnedInfo = getMedicineInfoFromDatabase(medicineId)
            if (pinnedInfo != null){
                pinnedInfo.medicineArchiveIsPin = true
                updateInfo(pinnedInfo)
            }
        }
    }

    fun clearPin(medicineId: Long){
        uiScope.launch {
            val clearPinInfo = getMedicineInfoFromDatabase(medicineId)
            if (clearPinInfo != null){
                clearPinInfo.medicineArchiveIsPin = false
                updateInfo(clearPinInfo)
            }
        }
    }

    /**
     * The DAO lookup runs on Dispatchers.IO so that the main-thread callers in uiScope are not
     * blocked.
     */
    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo?{
        return withContext(Dispatchers.IO){
            database.getMedicineWithId(id)
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }



}
