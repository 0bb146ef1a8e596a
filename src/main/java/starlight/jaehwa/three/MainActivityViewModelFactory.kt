package starlight.jaehwa.three

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import starlight.jaehwa.three.database.MedicineDatabaseDao

//ViewModel 객체를 생성하는데 어떤 파라미터를 더 필요할 경우(여기선 database) 실제로 ViewModel을 만들어주는 클래스가 필요
class MainActivityViewModelFactory(
    private val dataSource: MedicineDatabaseDao,
    private val application: Application) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, but the check below limits T to MainActivityViewModel or one of its
     * supertypes.
     */
    @Suppress("unchecked_cast")
    //modelClass에는 어떤 클래스라도 들어갈 수 있는데 오직 MainActivityViewModel 클래스만 받아줘야함.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            return MainActivityViewModel(dataSource, application) as T
        }
        // Any other requested class fails here rather than getting a wrongly typed result.
        throw IllegalArgumentException("Unknown ViewModel Class")
    }

}
