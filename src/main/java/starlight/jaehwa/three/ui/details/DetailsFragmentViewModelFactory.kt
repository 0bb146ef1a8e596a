/*
 * Factory that gives the view model provider a DetailsFragmentViewModel built from the medicine
 * id, source flag, medicine info, DAO and application passed in here.
 */
package starlight.jaehwa.three.ui.details

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.database.MedicineInfo

/**
 * Builds DetailsFragmentViewModel from the stored arguments; fromFragDetail is 0 unless the caller
 * passes it.
 */
class DetailsFragmentViewModelFactory(
    private val medicineId: Long,
    private val fromFragDetail: Int = 0,
    private val medicineInfo: MedicineInfo,
    private val dataSource: MedicineDatabaseDao,
    private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts DetailsFragmentViewModel or any supertype of it. Any other requested class
        // throws IllegalArgumentException.
        if(modelClass.isAssignableFrom(DetailsFragmentViewModel::class.java)){
            return DetailsFragmentViewModel(medicineId, fromFragDetail, medicineInfo, dataSource, application) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
