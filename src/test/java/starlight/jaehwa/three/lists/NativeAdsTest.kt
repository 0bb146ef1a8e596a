/*
 * Checks that a noon list of three medicines gains an ad row after them, and that a medicine's
 * details screen puts a native ad view into its ad container.
 */
package starlight.jaehwa.three.lists

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.utils.DataItem
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class NativeAdsTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun aListOfThreeGetsAnAdRowAndTheDetailsScreenFillsItsAdContainer() {
        addMedicines(*Array(3) { MedicineInfo(medicineName = "M$it", medicineNoon = 1) })
        val app = launchApp()
        app.tab(R.id.noonFragment)
        val noon = R.id.RecyclerView_Noon_Info
        // Three medicines plus one ad row make four items, while names() below lists only the
        // three medicines.
        waitFor { app.findViewById<RecyclerView>(noon)?.let { (it.adapter as Adapter).currentList.size } == 4 }
        val list = app.findViewById<RecyclerView>(noon)
        assertTrue((list.adapter as Adapter).currentList[3] is DataItem.NativeAds)
        assertEquals(listOf("M2", "M1", "M0"), list.names())
        // The ad row must also be bound to a NativeAdView, not just be present in the list.
        waitFor { list.findViewHolderForAdapterPosition(3)?.itemView is NativeAdView }

        app.listWith(noon, "M0").card("M0")!!.performClick()
        waitFor { app.findViewById<FrameLayout>(R.id.ad_view_container)?.getChildAt(0) is NativeAdView }
    }
}
