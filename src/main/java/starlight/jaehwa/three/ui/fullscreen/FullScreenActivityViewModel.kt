/*
 * Loads data for a full-screen activity. The fromActivity code picks which one badge count is read
 * from the DAO, today's Today record is always read, and settings comes straight from the DAO.
 * Each read runs on Dispatchers.IO inside uiScope and sets a private MutableLiveData on the main
 * thread. isTotal turns true only after both setSetting and setNumber have been called, in either
 * order.
 */
package starlight.jaehwa.three.ui.fullscreen

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.SettingsInfo
import starlight.jaehwa.three.database.Today

class FullScreenActivityViewModel(dataSource : MedicineDatabaseDao, application : Application,
                                  fromActivity : Int) : AndroidViewModel(application) {
    val database = dataSource
    /**
     * Parent of every coroutine in uiScope; onCleared cancels it so pending reads stop writing to
     * LiveData once the ViewModel is gone.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val _badgeMorning = MutableLiveData<Int>()
    private val _badgeNoon = MutableLiveData<Int>()
    private val _badgeEvening = MutableLiveData<Int>()
    private val _badgeEtc = MutableLiveData<Int>()
    private val _todaySettings = MutableLiveData<Today?>()
    private val _isSetting = MutableLiveData<Boolean>()
    private val _isNumber = MutableLiveData<Boolean>()
    private val _isTotal = MutableLiveData<Boolean>()
    val settings: LiveData<SettingsInfo> = database.getSettingsInfoLive()

    init {
        // Both flags need a value before setSetting or setNumber runs, because checkTotal reads
        // them with !!.
        _isSetting.value = false
        _isNumber.value = false
        _isTotal.value = false
        _todaySettings.value = null

        // Only the badge matching fromActivity is loaded, and the other three stay without a
        // value; a code outside 1 to 4 loads none.
        getInit(fromActivity)

        getTodaySettings()
    }

    val badgeMorning : LiveData<Int>
        get() = _badgeMorning

    val badgeNoon : LiveData<Int>
        get() = _badgeNoon

    val badgeEvening : LiveData<Int>
        get() = _badgeEvening

    val badgeEtc : LiveData<Int>
        get() = _badgeEtc

    val todaySettings : LiveData<Today?>
        get() = _todaySettings

    private val isSetting : LiveData<Boolean>
        get() = _isSetting

    private val isNumber : LiveData<Boolean>
        get() = _isNumber

    val isTotal : LiveData<Boolean>
        get() = _isTotal

    fun setSetting() {
        _isSetting.value = true
        checkTotal()
    }

    fun setNumber() {
        _isNumber.value = true
        checkTotal()
    }

    private fun checkTotal() {
        // Example: setNumber alone gives false and true, so false; a later setSetting gives true
        // and true, so true. Nothing here resets a flag, so isTotal stays true after that.
        _isTotal.value = isSetting.value!! and isNumber.value!!
    }

    // 1: morning, 2: noon, 3: evening, 4: etc
    private fun getInit(from : Int) {
        when (from) {
            1 -> getBadgeMorning()
            2 -> getBadgeNoon()
            3 -> getBadgeEvening()
            4 -> getBadgeEtc()
        }
    }

    private fun getTodaySettings() {
        uiScope.launch {
            // Setting .value directly works because uiScope runs on Dispatchers.Main.
            _todaySettings.value = getTodaySettingsFromDatabase()
        }
    }

    private suspend fun getTodaySettingsFromDatabase() : Today? {
        // The DAO query runs on IO while this suspends; a null Today reaches observers unchanged.
        return withContext(Dispatchers.IO) {
            database.getToday()
        }
    }

    private fun getBadgeMorning() {
        uiScope.launch {
            _badgeMorning.value = getBadgeMorningFromDatabase()
        }
    }

    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeMorning()
        }
    }

    private fun getBadgeNoon() {
        uiScope.launch {
            _badgeNoon.value = getBadgeNoonFromDatabase()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
        }
    }

    private fun getBadgeEvening() {
        uiScope.launch {
            _badgeEvening.value = getBadgeEveningFromDatabase()
        }
    }

    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEvening()
        }
    }

    private fun getBadgeEtc() {
        uiScope.launch {
            _badgeEtc.value = getBadgeEtcFromDatabase()
        }
    }

    private suspend fun getBadgeEtcFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEtc()
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
