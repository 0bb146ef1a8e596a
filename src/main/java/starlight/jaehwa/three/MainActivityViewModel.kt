/*
 * Loads four badge counts and the last-viewed page through the DAO into LiveData for observers.
 * Each load launches a coroutine in uiScope on the main thread, switches to Dispatchers.IO for the
 * DAO call, and then sets the private MutableLiveData back on the main thread. The init block
 * starts all five loads when the object is built, and they finish in no fixed order. If no
 * last-view record exists, a default with page 1 is published and stored. All loads share one job,
 * which onCleared cancels.
 */
package starlight.jaehwa.three

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import starlight.jaehwa.three.database.LastViewInfo
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.Today

class MainActivityViewModel (
    val database: MedicineDatabaseDao,
    application: Application) : AndroidViewModel(application){

    /**
     * Parent of every coroutine launched through uiScope, so cancelling this one job cancels all
     * pending loads.
     */
    private var viewModelJob = Job()

    /**
     * Runs on the main dispatcher so results can be assigned with value directly; the get helpers
     * move each DAO call off it with withContext.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _badgeMorning = MutableLiveData<Int>()
    /**
     * Read-only view for observers; only this class writes through the private MutableLiveData.
     */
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

    private val _liveToday = MutableLiveData<Today>()
    val liveToday: LiveData<Today>
        get() = _liveToday

    private val _lastView = MutableLiveData<LastViewInfo>()
    val lastView: LiveData<LastViewInfo>
        get() = _lastView


    //뷰모델이 처음 생성될 때 배지 수와 마지막 뷰에 대한 정보를 불러옴
    init {
        loadBadgeMorning()
        loadBadgeNoon()
        loadBadgeEvening()
        loadBadgeEtc()
        loadLastView()
    }

    private fun loadLastView() {
        uiScope.launch {
            _lastView.value = getLastViewFromDatabase()
            // Null means no row is stored yet. The default with page 1 is published first, so
            // observers get a value without waiting for the insert, and is then saved on IO.
            if (lastView.value == null) {
                val newInfo = LastViewInfo()
                newInfo.lastViewPage = 1L
                _lastView.value = newInfo
                insertLastViewToDatabase(newInfo)
            }
        }
    }

    private suspend fun insertLastViewToDatabase(lastViewInfo: LastViewInfo){
        withContext(Dispatchers.IO) {
            database.insertLastView(lastViewInfo)
        }
    }

    private suspend fun getLastViewFromDatabase(): LastViewInfo? {
        return withContext(Dispatchers.IO) {
            database.getLastViewInfo()
        }
    }

    /**
     * Public so callers can re-query after data changes; each call starts its own coroutine, and
     * the one that finishes last sets the value.
     */
    fun loadBadgeMorning() {
        uiScope.launch {
            _badgeMorning.value = getBadgeMorningFromDatabase()
        }
    }
    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeMorning()
        }
    }

    fun loadBadgeNoon() {
        uiScope.launch {
            _badgeNoon.value = getBadgeNoonFromDatabase()
        }
    }
    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
        }
    }

    fun loadBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }
    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEvening()
        }
    }

    fun loadBadgeEtc() {
        uiScope.launch {
            _badgeEtc.value = getBadgeEtcFromDatabase()
        }
    }
    private suspend fun getBadgeEtcFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEtc()
        }
    }

    //onCleared()는 ViewModel이 파괴되기 직전 호출됨 -> ViewModel이 사라질때 Coroutine도 같이 cancel되게끔 job.cancel()을 해줌
    override fun onCleared() {
        super.onCleared()
        // Once the job is cancelled, later launches on uiScope are cancelled at once, so load
        // calls after this point set nothing.
        viewModelJob.cancel()
    }
}
