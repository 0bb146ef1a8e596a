/*
 * Checks which medicines each tab lists, in what order, and what a card shows. Pinned items come
 * first, an empty slot shows an intro text and image, and a card shows the title, description and
 * icon.
 */
package starlight.jaehwa.three.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.R
import starlight.jaehwa.three.addMedicines
import starlight.jaehwa.three.closeDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.launchApp
import starlight.jaehwa.three.waitFor

@RunWith(RobolectricTestRunner::class)
class SlotListTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun eachTabListsItsSlotPinnedFirstAndAnEmptyTabShowsItsIntro() {
        addMedicines(MedicineInfo(medicineName = "Pinned", medicineMorning = 1, medicineMorningIsPin = true),
            MedicineInfo(medicineName = "Both", medicineDescript = "after meals", medicineMorning = 1, medicineEvening = 1))
        val app = launchApp()
        // Pinned leads although Both was added after it.
        waitFor { app.findViewById<RecyclerView>(R.id.RecyclerView_Morning_Info)?.names() == listOf("Pinned", "Both") }
        val morning = app.listWith(R.id.RecyclerView_Morning_Info, "Both")
        assertEquals(View.VISIBLE, morning.card("Pinned")!!.findViewById<View>(R.id.list_item_ImageView_pin).visibility)

        app.tab(R.id.noonFragment)
        // Nothing is due at noon, so the tab shows its intro text and image over an empty list.
        waitFor { app.findViewById<View>(R.id.textViewNoonIntro)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, app.findViewById<View>(R.id.imageViewNoonIntro).visibility)
        assertEquals(listOf<String>(), app.findViewById<RecyclerView>(R.id.RecyclerView_Noon_Info).names())

        app.tab(R.id.eveningFragment)
        // Only Both has an evening dose, and once it is listed the evening intro is hidden.
        waitFor { app.findViewById<RecyclerView>(R.id.RecyclerView_Evening_Info)?.names() == listOf("Both") }
        assertEquals(View.GONE, app.findViewById<View>(R.id.textViewEveningIntro).visibility)
        val card = app.listWith(R.id.RecyclerView_Evening_Info, "Both").card("Both")!!
        assertEquals("Both", card.findViewById<TextView>(R.id.textview_ListItem_Title).text.toString())
        assertEquals("after meals", card.findViewById<TextView>(R.id.textView_ListItem_Descript).text.toString())
        val icon = card.findViewById<ImageView>(R.id.imageView_ListItem_Icon).drawable
        // Robolectric's shadow records the resource a drawable was created from, which identifies
        // the icon.
        assertEquals(R.drawable.ic_add_medicine_icon, shadowOf(icon).createdFromResId)
    }
}
