/*
 * Backs a screen that creates or edits one medicine record. On construction it reads the last
 * medicine id and four badge counts from the DAO on the IO dispatcher, and stores the results from
 * the main thread. The screen toggles the name and description flags to drive the OK button.
 * clickOKButton then builds or mutates a MedicineInfo, inserts or updates it, flips updateDone and
 * broadcasts a refresh to the widget. All coroutines share viewModelJob, so clearing the view
 * model cancels pending work.
 */
package starlight.jaehwa.three.ui.addmedicine

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.ui.mWidget.MyAppWidget

class AddMedicineFragmentViewModel(
    val database: MedicineDatabaseDao,
    application: Application) : AndroidViewModel(application) {

    /**
     * Parent of every coroutine started here; cancelling it in onCleared stops loads and saves
     * still in flight.
     */
    private var viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val _updateDone = MutableLiveData<Boolean>()
    val updateDone: LiveData<Boolean>
        get() = _updateDone
    private val _currentMedicineId = MutableLiveData<Long>()
    val currentMedicineId: LiveData<Long>
        get() = _currentMedicineId
    private val _saveMedicineId = MutableLiveData<Long>()
    val saveMedicineId: LiveData<Long>
        get() = _saveMedicineId
    private val _addPicture = MutableLiveData<Boolean>()
    val addPicture: LiveData<Boolean>
        get() = _addPicture
    /**
     * Filled asynchronously by the load functions below, so these read 0 until the matching query
     * returns.
     */
    var badgeMorning = 0
    var badgeNoon =0
    var badgeEvening = 0
    var badgeEtc = 0

    /**
     * Runs before the properties declared further down are initialized, which is why the button
     * and path LiveData get their defaults in the second init block.
     */
    init {
        _addPicture.value = false
        _saveMedicineId.value = 0
        _updateDone.value = false
        // -1 marks that no id is loaded yet; makeImageNameWithId later replaces it with the DAO
        // result, which may be null.
        _currentMedicineId.value = -1L
        makeImageNameWithId()
        loadBadgeMorning()
        loadBadgeNoon()
        loadBadgeEvening()
        loadBadgeEtc()
    }

    /**
     * Built once at construction; clickOKButton sends it after each save so the widget redraws.
     */
    internal val widgetPendingIntent: PendingIntent =
        getPendingSelfIntent(application, MyAppWidget.REFRESH_CLICK)

    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        // The broadcast is addressed explicitly to MyAppWidget and carries the given action, so
        // that receiver handles the refresh.
        return PendingIntent.getBroadcast(context, MyAppWidget.REQUEST_CODE_WIDGET, intent, 0)
    }

    //마지막 약 ID를 불러와 currentMedicineId에 저장
    private fun makeImageNameWithId() {
        // The launch is dispatched to the main thread, so the value is assigned only after the
        // constructor has returned.
        uiScope.launch {
            _currentMedicineId.value = getLastMedicineIdFromDatabase()
        }
    }

    private suspend fun getLastMedicineIdFromDatabase(): Long? {
        return withContext(Dispatchers.IO) {
            database.getOneId()
        }
    }

    private fun loadBadgeMorning() {
        uiScope.launch {
            badgeMorning = getBadgeMorningFromDatabase()
        }
    }

    private suspend fun getBadgeMorningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeMorning()
        }
    }

    private fun loadBadgeNoon() {
        uiScope.launch {
            badgeNoon = getBadgeNoonFromDatabase()
        }
    }

    private suspend fun getBadgeNoonFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeNoon()
        }
    }

    private fun loadBadgeEvening() {
        uiScope.launch {
            badgeEvening = getBadgeEveningFromDatabase()
        }
    }
    private suspend fun getBadgeEveningFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEvening()
        }
    }
    private fun loadBadgeEtc() {
        uiScope.launch {
            badgeEtc = getBadgeEtcFromDatabase()
        }
    }

    private suspend fun getBadgeEtcFromDatabase(): Int {
        return withContext(Dispatchers.IO) {
            database.getBadgeEtc()
        }
    }

    fun setAddPicture() {
        _addPicture.value = true
    }

    /**
     * Switches back to Main because LiveData.value may only be set on the main thread, while the
     * callers here run on the IO dispatcher.
     */
    private suspend fun setUpdateDone() {
        withContext(Dispatchers.Main) {
            _updateDone.value = true
        }
    }

    fun setSaveMedicineId(id : Long) {
        _saveMedicineId.value = id
    }

    fun clickOKButton(
        id : Long,
        name : String,
        description : String,
        morning : Boolean,
        noon : Boolean,
        evening : Boolean,
        etc : Boolean,
        imagePath : String,
        editInfo: MedicineInfo?
    ){
        uiScope.launch {
            // When editing, the passed object is mutated in place so it keeps its other fields;
            // otherwise a fresh MedicineInfo is filled and inserted.
            var infoObject : MedicineInfo = editInfo ?: MedicineInfo()
            with(infoObject){
                this.medicineId = id
                this.medicineName = name
                this.medicineDescript = description
                // Booleans are stored as 1 or 0; for example morning=true and noon=false give
                // medicineMorning 1 and medicineNoon 0.
                this.medicineMorning = if (morning) 1 else 0
                this.medicineNoon = if (noon) 1 else 0
                this.medicineEvening = if (evening) 1 else 0
                this.medicineEtc = if (etc) 1 else 0
                this.medicineImagePath = imagePath
            }
            if(editInfo == null){
                insert(infoObject)
            }else{
                updateMedicineInfoToDatabase(infoObject)
            }
            // insert and update suspend until the DAO call returns, so the widget refresh fires
            // only after the write.
            widgetPendingIntent.send() // 위젯 업데이트하는 부분

        }


    }
    private suspend fun insert(medicineInfo: MedicineInfo) {
        withContext(Dispatchers.IO){
            database.insertMedicineInfo(medicineInfo)
            setUpdateDone()
        }
    }

    //editMode 일 때 업데이트 하는 부분
    internal suspend fun updateMedicineInfoToDatabase(medicineInfo: MedicineInfo) {
        withContext(Dispatchers.IO){
            database.updateMedicineInfo(medicineInfo)
            setUpdateDone()
        }
    }

    private val _buttonEnable = MutableLiveData<Boolean>()
    val buttonEnable: LiveData<Boolean>
        get() = _buttonEnable

    /**
     * Description starts valid and name invalid, so checkButtonEnable yields false until
     * setTextInputNameEnable is called.
     */
    private var _textInputDescEnable = true
    private var _textInputNameEnable = false

    //확인 버튼
    fun checkButtonEnable(){
        // Combines both flags. The setters below only change the flags, so this must be called to
        // publish the result.
        _buttonEnable.value = _textInputDescEnable and _textInputNameEnable
    }

    /**
     * Forces the button on regardless of the two flags.
     */
    fun setButtonOKEnable(){
        _buttonEnable.value = true
    }

    fun setTextInputDescEnable(){
        _textInputDescEnable = true
    }

    fun cleartextInputDescEnable(){
        _textInputDescEnable = false
    }

    fun setTextInputNameEnable(){
        _textInputNameEnable = true
    }

    fun cleartextInputNameEnable(){
        _textInputNameEnable = false
    }

    private val _setImageIcon = MutableLiveData<String>()
    val setImageIcon : LiveData<String>
        get() = _setImageIcon

    fun setSetImageIcon(path : String){
        _setImageIcon.value = path
    }

    private val _currentPath = MutableLiveData<String>()
    val currentPath : LiveData<String>
        get() = _currentPath

    fun setCurrentPath(path : String){
        _currentPath.value = path
    }



    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Must stay after the declarations of _buttonEnable, _setImageIcon and _currentPath, because
     * an init block placed earlier would touch them before they exist.
     */
    init {
        _buttonEnable.value = false
        _setImageIcon.value = ""
        _currentPath.value = ""
    }




}
