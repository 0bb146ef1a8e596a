/*
 * Sealed row type that lets a list mix medicine entries with native ads; each row's Long id comes
 * from the medicine id or from the negated ad hash code.
 */
package starlight.jaehwa.three.utils

import com.google.android.gms.ads.nativead.NativeAd
import starlight.jaehwa.three.database.MedicineInfo

sealed class DataItem {
    abstract val id: Long

    data class MedicineInfoItem(val medicineInfo: MedicineInfo) : DataItem() {
        override val id: Long get() = medicineInfo.medicineId
    }

    data class NativeAds(val unifiedAds: NativeAd) : DataItem() {
        override val id: Long get() = (-unifiedAds.hashCode()).toLong()
    }
}
