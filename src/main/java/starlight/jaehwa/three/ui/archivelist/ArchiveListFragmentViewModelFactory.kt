/*
 * Builds ArchiveListFragmentViewModel from the given DAO and Application. A requested class that
 * is neither that type nor a supertype of it gets an IllegalArgumentException.
 */
package starlight.jaehwa.three.ui.archivelist

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class ArchiveListFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ArchiveListFragmentViewModel::class.java)){
            // The unchecked cast holds because the check above proved that T is this class or one
            // of its supertypes.
            return ArchiveListFragmentViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}
