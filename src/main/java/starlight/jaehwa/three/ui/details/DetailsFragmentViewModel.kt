/*
 * Drives a detail screen for one medicine seen from one dose slot, where fromFragDetail values 1
 * to 4 pick the morning, noon, evening or etc columns in the when branches. It exposes LiveData
 * for whether that slot was taken today, whether the medicine is archived, four badge counts and a
 * navigation flag. Each database call runs on Dispatchers.IO inside a coroutine launched on
 * uiScope, so results come back to the main thread before they are assigned to LiveData. Every
 * write path (setTook, clearTook, setArchive, clearArchive) updates the rows first and then sends
 * a widget refresh broadcast. Calls are independent, and the init loads finish in no fixed order.
 */
package starlight.jaehwa.three.ui.details

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.MedicineTimeInfo
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragment
import starlight.jaehwa.three.ui.mWidget.MyAppWidget
import starlight.jaehwa.three.utils.convertLongToDateString

/**
 * medicineId keys every query, insert and delete here, and fromFragDetail chooses the slot column.
 * With a value outside 1 to 4, initTookCheck reports not taken, clearTook changes no columns, and
 * setTook still marks checkTook true and writes the rows back unchanged.
 */
class DetailsFragmentViewModel(
        private val medicineId: Long = 0L,
        private val fromFragDetail: Int = 0,
        medicineInfo: MedicineInfo,
        dataSource: MedicineDatabaseDao,
        application: Application
) : AndroidViewModel(application) {

    val database = dataSource

    /**
     * This is a snapshot passed in by the caller. It is read only for the initial archive state
     * and the image paths in deleteItem, and it is never refreshed after later writes.
     */
    val fromInfo = medicineInfo

    /**
     * This is the parent of every coroutine launched on uiScope, so cancelling it in onCleared
     * stops all pending loads and writes.
     */
    private val viewModelJob = Job()

    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _checkTook: MutableLiveData<Boolean> = MutableLiveData()
    val checkTook: LiveData<Boolean>
        get() = _checkTook

    private val _checkArchive: MutableLiveData<Boolean> = MutableLiveData()
    val checkArchive: LiveData<Boolean>
        get() = _checkArchive

    private val _navFrag: MutableLiveData<Boolean> = MutableLiveData()
    val navFrag: LiveData<Boolean>
        get() = _navFrag

    private val _badgeMorning: MutableLiveData<Int> = MutableLiveData()
    val badgeMorning: LiveData<Int>
        get() = _badgeMorning

    private val _badgeNoon: MutableLiveData<Int> = MutableLiveData()
    val badgeNoon: LiveData<Int>
        get() = _badgeNoon

    private val _badgeEvening: MutableLiveData<Int> = MutableLiveData()
    val badgeEvening: LiveData<Int>
        get() = _badgeEvening

    private val _badgeEtc: MutableLiveData<Int> = MutableLiveData()
    val badgeEtc: LiveData<Int>
        get() = _badgeEtc

    /**
     * Builds an explicit broadcast to MyAppWidget that carries the given action and uses the
     * widget's shared request code.
     */
    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    // Broadcast that asks the widget to refresh itself
    private val updateWidgetPending = getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)

    /**
     * Sends the widget refresh before raising the flag, so the widget is asked to redraw before
     * the observer navigates away.
     */
    fun setNavFrag() {
        updateWidgetPending.send()
        _navFrag.value = true
    }

    /**
     * Resets the flag after the observer has handled it, so the same true value is not acted on
     * twice.
     */
    fun clearNavFrag() {
        _navFrag.value = false
    }

    /**
     * Starts five independent coroutines. The archive state is set at once from the snapshot, and
     * any nonzero medicineIsSave counts as archived.
     */
    init {
        initTookCheck()
        loadBadgeMorning()
        loadBadgeNoon()
        loadBadgeEvening()
        loadBadgeEtc()
        _checkArchive.value = fromInfo.medicineIsSave != 0
    }

    /**
     * Adjusts only the in-memory count and writes nothing. If the load has not finished, the value
     * is null and stays null; otherwise a count of 3 becomes 2.
     */
    fun minusBadgeMorning() {
        _badgeMorning.value = _badgeMorning.value?.minus(1)
    }

    fun minusBadgeNoon() {
        _badgeNoon.value = _badgeNoon.value?.minus(1)
    }

    fun minusBadgeEvening() {
        _badgeEvening.value = _badgeEvening.value?.minus(1)
    }

    fun minusBadgeEtc() {
        _badgeEtc.value = _badgeEtc.value?.minus(1)
    }

    /**
     * 데이터베이스로부터 모닝 타임 탭된 정보 모두 가져오기
     *
     * Retrieve data from database.
     */
    private fun loadBadgeMorning() {
        // Launches on the main thread, switches to IO for the query and assigns the result back on
        // the main thread. The other three badge loaders follow the same pattern.
        uiScope.launch {
            _badgeMorning.value = getBadgeMorningFromDatabase()
        }
    }

    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeMorning()
        }
    }

    private fun loadBadgeNoon() {
        uiScope.launch {
            _badgeNoon.value = getBadgeNoonFromDatabase()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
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

    fun deleteItem() {

        // Image files are removed before the rows, while the paths are still known from the
        // snapshot. The icon path is derived from the image path through a fresh
        // AddMedicineFragment instance.
        uiScope.launch {
            // 이미지 삭제
            if (!fromInfo.medicineImagePath.isNullOrBlank()) {
                try {
                    File(fromInfo.medicineImagePath).delete()
                    File(AddMedicineFragment().makeIconPath(fromInfo.medicineImagePath)).delete()
                } catch (e: IOException) {
                }
            }

            // 데이터베이스 정보 삭제
            deleteItemFromDatabase(medicineId)
        }
    }

    // 데이터베이스에서 삭제
    private suspend fun deleteItemFromDatabase(id: Long) {
        // Removes the medicine row and then its time rows for the same id within one IO block.
        withContext(Dispatchers.IO) {
            database.deleteItem(id)
            database.deleteItemTime(id)
        }
    }

    private fun initTookCheck() {
        uiScope.launch {
            val current = getTimeFromDatabase(medicineId)

            // A missing time row, or one whose table date string differs from today's, means a new
            // day. For example, a row dated yesterday gives different strings, so the slot reads
            // as not taken and a fresh row for this medicine is inserted.
            if (current == null || convertLongToDateString(current.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())) {
                _checkTook.value = false

                val firstTime = MedicineTimeInfo()
                firstTime.medicineInfoId = medicineId
                insertTimeInfoToDatabase(firstTime)
            } else {
                // Once a row for today exists, the slot counts as taken only if its own timestamp
                // falls on today's date string.
                when (fromFragDetail) {
                    1 -> {
                        // The non-null assertion relies on the slot query returning a row whenever
                        // getChipState did.
                        val check = getMorningTimeFromDatabase(medicineId)!!
                        _checkTook.value = (convertLongToDateString(check.medicinetimeMorning) == convertLongToDateString(System.currentTimeMillis()))
                    }
                    2 -> {
                        val check = getNoonTimeFromDatabase(medicineId)!!
                        _checkTook.value = (convertLongToDateString(check.medicinetimeNoon) == convertLongToDateString(System.currentTimeMillis()))
                    }
                    3 -> {
                        val check = getEveningTimeFromDatabase(medicineId)!!
                        _checkTook.value = (convertLongToDateString(check.medicinetimeEvening) == convertLongToDateString(System.currentTimeMillis()))
                    }
                    4 -> {
                        val check = getEtcTimeFromDatabase(medicineId)!!
                        _checkTook.value = (convertLongToDateString(check.medicinetimeEtc) == convertLongToDateString(System.currentTimeMillis()))
                    }
                    else -> _checkTook.value = false
                }
            }
        }
    }

    /**
     * The row returned here is the one whose medicineTimeTableTime decides whether today already
     * has a record.
     */
    private suspend fun getTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipState(id)
        }
    }

    private suspend fun getMorningTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipStateMorning(id)
        }
    }

    private suspend fun getNoonTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipStateNoon(id)
        }
    }

    private suspend fun getEveningTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipStateEvening(id)
        }
    }

    private suspend fun getEtcTimeFromDatabase(id: Long): MedicineTimeInfo? {
        return withContext(Dispatchers.IO) {
            database.getChipStateEtc(id)
        }
    }

    /**
     * Stops with no UI change if the medicine row is gone. Once that row is found, the checked
     * state turns true before any write.
     */
    fun setTook() {
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId)
                    ?: return@launch
            val currentTimeInfo = getTimeFromDatabase(medicineId)
            _checkTook.value = true

            // Without any time row there is nothing to stamp, so nothing is written even though
            // checkTook is already true.
            if (currentTimeInfo == null) {
                return@launch
            } else if (convertLongToDateString(currentTimeInfo.medicineTimeTableTime) != convertLongToDateString(System.currentTimeMillis())) {
                // The stored row belongs to another day, so a new row is inserted and then stamped
                // for the chosen slot.
                val todayTime = MedicineTimeInfo()
                todayTime.medicineInfoId = medicineId
                insertTimeInfoToDatabase(todayTime)
                // Reads the row back to learn the id the insert assigned, so the following update
                // targets the new row and not a new one.
                todayTime.medicinetimeId = getTimeFromDatabase(medicineId)!!.medicinetimeId

                when (fromFragDetail) {
                    1 -> {
                        todayTime.medicinetimeMorning = System.currentTimeMillis()
                        currentInfo.medicineTakenMorning = 1
                    }
                    2 -> {
                        todayTime.medicinetimeNoon = System.currentTimeMillis()
                        currentInfo.medicineTakenNoon = 1
                    }
                    3 -> {
                        todayTime.medicinetimeEvening = System.currentTimeMillis()
                        currentInfo.medicineTakenEvening = 1
                    }
                    4 -> {
                        todayTime.medicinetimeEtc = System.currentTimeMillis()
                        currentInfo.medicineTakenEtc = 1
                    }
                }
                updateTimeInfoToDatabase(todayTime)
            } else {
                // Today's row already exists, so only the chosen slot's timestamp and taken flag
                // change.
                when (fromFragDetail) {
                    1 -> {
                        currentTimeInfo.medicinetimeMorning = System.currentTimeMillis()
                        currentInfo.medicineTakenMorning = 1
                    }
                    2 -> {
                        currentTimeInfo.medicinetimeNoon = System.currentTimeMillis()
                        currentInfo.medicineTakenNoon = 1
                    }
                    3 -> {
                        currentTimeInfo.medicinetimeEvening = System.currentTimeMillis()
                        currentInfo.medicineTakenEvening = 1
                    }
                    4 -> {
                        currentTimeInfo.medicinetimeEtc = System.currentTimeMillis()
                        currentInfo.medicineTakenEtc = 1
                    }
                }
                updateTimeInfoToDatabase(currentTimeInfo)
            }
            // The medicine row is written after the time row, and the widget is refreshed last so
            // it reads both updates.
            updateInfo(currentInfo)
            updateWidgetPending.send()
        }
    }

    private suspend fun insertTimeInfoToDatabase(currentTimeInfo: MedicineTimeInfo) {
        withContext(Dispatchers.IO) {
            database.insertMedicineTimeInfo(currentTimeInfo)
        }
    }

    private suspend fun updateInfo(currentInfo: MedicineInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineInfo(currentInfo)
        }
    }

    private suspend fun updateTimeInfoToDatabase(currentTimeInfo: MedicineTimeInfo) {
        withContext(Dispatchers.IO) {
            database.updateMedicineTimeInfo(currentTimeInfo)
        }
    }

    /**
     * Re-reads the row rather than using the snapshot, so fields changed since the screen opened
     * are not overwritten. The call returns quietly if the row is gone.
     */
    fun setArchive() {
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId) ?: return@launch
            currentInfo.medicineIsSave = 1
            updateInfo(currentInfo)
            _checkArchive.value = true
            updateWidgetPending.send()
        }
    }

    private suspend fun getMedicineInfoFromDatabase(id: Long): MedicineInfo? {
        return withContext(Dispatchers.IO) {
            database.getMedicineWithId(id)
        }
    }

    /**
     * This mirrors setArchive, writing medicineIsSave as 0 and reporting not archived.
     */
    fun clearArchive() {
        uiScope.launch {
            val currentInfo = getMedicineInfoFromDatabase(medicineId) ?: return@launch
            currentInfo.medicineIsSave = 0
            updateInfo(currentInfo)
            _checkArchive.value = false
            updateWidgetPending.send()
        }
    }

    /**
     * Shows not taken at once, even when the lookups that follow find no row and nothing is
     * written.
     */
    fun clearTook() {
        uiScope.launch {
            _checkTook.value = false
            val currentInfo = getMedicineInfoFromDatabase(medicineId) ?: return@launch
            val currentTimeInfo = getTimeFromDatabase(medicineId) ?: return@launch

            // Writing -1L clears the slot timestamp and 0 clears the matching taken flag. The time
            // row is written before the medicine row.
            when (fromFragDetail) {
                1 -> {
                    currentTimeInfo.medicinetimeMorning = -1L
                    currentInfo.medicineTakenMorning = 0
                }
                2 -> {
                    currentTimeInfo.medicinetimeNoon = -1L
                    currentInfo.medicineTakenNoon = 0
                }
                3 -> {
                    currentTimeInfo.medicinetimeEvening = -1L
                    currentInfo.medicineTakenEvening = 0
                }
                4 -> {
                    currentTimeInfo.medicinetimeEtc = -1L
                    currentInfo.medicineTakenEtc = 0
                }
            }
            updateTimeInfoToDatabase(currentTimeInfo)
            updateInfo(currentInfo)
            updateWidgetPending.send()
        }
    }

    /**
     * Cancelling the job stops any coroutine still waiting on the database, so none of them sets
     * LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
