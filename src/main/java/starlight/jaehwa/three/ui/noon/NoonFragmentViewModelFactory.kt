/*
 * Creates NoonFragmentViewModel from the DAO and the application for a ViewModelProvider. A
 * request for any class other than that view model or one of its supertypes throws
 * IllegalArgumentException.
 */
package starlight.jaehwa.three.ui.noon

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class NoonFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NoonFragmentViewModel::class.java)) {
            return NoonFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
