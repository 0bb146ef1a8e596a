/*
 * Supplies ViewModelProvider with a FullScreenActivityViewModel built from the stored DAO,
 * application and fromActivity value, so that view model can take constructor arguments.
 */
package starlight.jaehwa.three.ui.fullscreen

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class FullScreenActivityViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application,
    private val fromActivity: Int,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Only that class or one of its supertypes is served; a request for any other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(FullScreenActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FullScreenActivityViewModel(
                dataSource,
                application,
                fromActivity
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

}
