/*
 * Builds EtcFragmentViewModel for a ViewModelProvider from the stored DAO and Application, and
 * throws IllegalArgumentException for any other requested class.
 */
package starlight.jaehwa.three.ui.etc

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class EtcFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of EtcFragmentViewModel, which keeps the
        // unchecked cast to T valid.
        if (modelClass.isAssignableFrom(EtcFragmentViewModel::class.java)) {
            return EtcFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
