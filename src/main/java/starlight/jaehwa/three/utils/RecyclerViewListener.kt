/*
 * Wraps two callbacks so list items can forward taps: a click passes the view and only the
 * medicine id, while a long click passes the whole record.
 */
package starlight.jaehwa.three.utils

import android.view.View
import starlight.jaehwa.three.database.MedicineInfo

class RecyclerViewListener(val clickListener: (view: View, medicineId: Long) -> Unit,
                           val longClickListener: (view: View, medicineInfo: MedicineInfo) -> Unit) {

    fun onClick(cardView: View, medicineInfo: MedicineInfo) = clickListener(cardView, medicineInfo.medicineId)
    fun onLongClick(cardView: View, medicineInfo: MedicineInfo) = longClickListener(cardView, medicineInfo)
}
