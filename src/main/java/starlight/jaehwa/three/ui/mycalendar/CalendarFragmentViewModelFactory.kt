/*
 * Creates CalendarFragmentViewModel from the DAO, the application and infoId, which goes to every
 * instance it creates. A request for any class other than that view model or one of its supertypes
 * throws IllegalArgumentException.
 */
package starlight.jaehwa.three.ui.mycalendar

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class CalendarFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application,
    private val infoId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CalendarFragmentViewModel::class.java)) {
            return CalendarFragmentViewModel(dataSource, application, infoId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
