/*
 * Builds AddMedicineFragmentViewModel from the DAO and Application passed in, because
 * ViewModelProvider cannot supply those constructor arguments itself.
 */
package starlight.jaehwa.three.ui.addmedicine

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class AddMedicineFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, and any other class
        // throws.
        if (modelClass.isAssignableFrom(AddMedicineFragmentViewModel::class.java)) {
            return AddMedicineFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
