/*
 * Creates EveningFragmentViewModel instances for a ViewModelProvider from the held DAO and
 * Application; a request for any other ViewModel class ends in IllegalArgumentException.
 */
package starlight.jaehwa.three.ui.evening

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class EveningFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches EveningFragmentViewModel or any supertype of it, which is what makes the cast to
        // T below hold.
        if (modelClass.isAssignableFrom(EveningFragmentViewModel::class.java)) {
            return EveningFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
