package starlight.jaehwa.three.details

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import starlight.jaehwa.three.MainActivity
import starlight.jaehwa.three.utils.Adapter
import starlight.jaehwa.three.waitFor

/** The first medicine card of the list [listId], once it is shown. */
fun MainActivity.firstCard(listId: Int): Adapter.ViewHolder {
    var card: Adapter.ViewHolder? = null
    waitFor {
        card = findViewById<RecyclerView>(listId)?.findViewHolderForAdapterPosition(0) as? Adapter.ViewHolder
        card != null
    }
    return card!!
}

/** Picks the item [itemId] from the menu of the toolbar [toolbarId]. */
fun MainActivity.clickMenu(toolbarId: Int, itemId: Int) {
    waitFor { findViewById<Toolbar>(toolbarId)?.menu?.findItem(itemId) != null }
    findViewById<Toolbar>(toolbarId).menu.performIdentifierAction(itemId, 0)
    shadowOf(Looper.getMainLooper()).idle()
}
