/*
 * Factory that gives the view model provider an EditAlarmTextFragmentViewModel built on the given
 * DAO and application.
 */
package starlight.jaehwa.three.ui.editalarmtext

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class EditAlarmTextFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches that class or any supertype of it. Any other class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(EditAlarmTextFragmentViewModel::class.java)) {
            return EditAlarmTextFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
