/*
 * Supplies ViewModelProvider with a LaunchActivityViewModel built from the DAO and application,
 * and throws IllegalArgumentException for any other requested class.
 */
package starlight.jaehwa.three.ui.launch

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import starlight.jaehwa.three.database.MedicineDatabaseDao

class LaunchActivityViewModelFactory(
        private val dataSource: MedicineDatabaseDao,
        private val application: Application) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is also true when a supertype such as ViewModel itself is requested.
        if (modelClass.isAssignableFrom(LaunchActivityViewModel::class.java)) {
            return LaunchActivityViewModel(dataSource, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
