/*
 * Tracks four per-period flags and a derived total flag for the alarm-text edit screen, and saves
 * edited alarm texts into the stored settings row. Each set or clear method changes one flag and
 * then recomputes the total. setAlarmText writes the texts through the DAO on the IO dispatcher.
 * It then raises updateDone on the main thread, and the flag stays raised until clearUpdateDone
 * resets it.
 */
package starlight.jaehwa.three.ui.editalarmtext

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

class EditAlarmTextFragmentViewModel(
    dataSource: MedicineDatabaseDao,
    application: Application
) : AndroidViewModel(application) {

    val database = dataSource

    private var viewModelJob = Job()
    /**
     * This main-dispatcher scope is tied to viewModelJob, so cancelling the job in onCleared also
     * stops any save that is still pending.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    // 업데이트 처리가 완료되었다고 알려주는 매개 변수
    private val _updateDone = MutableLiveData<Boolean>()

    private val _morningText = MutableLiveData<Boolean>()

    private val _noonText = MutableLiveData<Boolean>()

    private val _eveningText = MutableLiveData<Boolean>()

    private val _etcText = MutableLiveData<Boolean>()

    private val _totalText = MutableLiveData<Boolean>()


    /**
     * This LiveData comes from the DAO. setAlarmText reads its current value, so it must already
     * hold a settings row when a save starts.
     */
    val settingsInfo = database.getSettingsInfoLive()

    init {
        _updateDone.value = false
        _morningText.value = true
        _noonText.value = true
        _etcText.value = true
        _eveningText.value = true
        _totalText.value = false
        // Every flag must be non-null before this call, because checkTotalText unwraps all four
        // with !!. With all four set to true, the total becomes true here.
        checkTotalText()
    }

    val updateDone: LiveData<Boolean>
        get() = _updateDone

    private val morningText: LiveData<Boolean>
        get() = _morningText
    private val noonText: LiveData<Boolean>
        get() = _noonText

    private val eveningText: LiveData<Boolean>
        get() = _eveningText

    private val etcText: LiveData<Boolean>
        get() = _etcText

    val totalText: LiveData<Boolean>
        get() = _totalText

    private fun setUpdateDone() {
        _updateDone.value = true
    }

    fun clearUpdateDone() {
        _updateDone.value = false
    }

    fun setMorningText() {
        _morningText.value = true
        checkTotalText()
    }

    fun clearMorningText() {
        _morningText.value = false
        checkTotalText()
    }

    fun setNoonText() {
        _noonText.value = true
        checkTotalText()
    }
    fun clearNoonText() {
        _noonText.value = false
        checkTotalText()
    }

    fun setEveningText() {
        _eveningText.value = true
        checkTotalText()
    }
    fun clearEveningText() {
        _eveningText.value = false
        checkTotalText()
    }

    fun setEtcText() {
        _etcText.value = true
        checkTotalText()
    }
    fun clearEtcText() {
        _etcText.value = false
        checkTotalText()
    }

    fun setAlarmText(morning: String, noon: String, evening: String, etc: String) {
        uiScope.launch(Dispatchers.Default) {
            // The settings object is edited in place and then written back whole, so fields other
            // than the four texts keep their loaded values.
            val info = settingsInfo.value!!
            info.settingsMorningText = morning
            info.settingsNoonText = noon
            info.settingsEveningText = evening
            info.settingsEtcText = etc
            updateSettings(info)

            // LiveData.value may only be set on the main thread, which is why the code switches
            // back before it flags completion.
            withContext(Dispatchers.Main) {
                setUpdateDone()
            }
        }
    }




    private suspend fun updateSettings(setting: SettingsInfo) {
        withContext(Dispatchers.IO) {
            database.updateSettingsInfo(settingsInfo = setting)
        }
    }



    private fun checkTotalText() {
        // Example: after clearNoonText the flags are true, false, true, true, so the total is
        // false. Calling setNoonText brings the total back to true.
        _totalText.value = morningText.value!! and noonText.value!! and eveningText.value!! and etcText.value!!
    }


    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }


}
