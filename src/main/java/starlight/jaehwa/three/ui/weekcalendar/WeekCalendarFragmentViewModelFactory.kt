/*
 * Creates WeekCalendarFragmentViewModel from the DAO alone; unlike the other factories it takes no
 * application. Any other requested class throws IllegalArgumentException.
 */
package starlight.jaehwa.three.ui.weekcalendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

class WeekCalendarFragmentViewModelFactory(
    private val dataSource: MedicineDatabaseDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WeekCalendarFragmentViewModel::class.java)) {
            return WeekCalendarFragmentViewModel(dataSource) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
