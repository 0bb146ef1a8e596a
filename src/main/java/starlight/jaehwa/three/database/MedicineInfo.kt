/*
 * Holds one medicine's record (name, description, per-slot dose counts, taken counts, a save flag
 * and pin flags) and makes it Parcelable so it can travel through an Android Parcel. writeToParcel
 * flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two lists must always change together.
 */
package starlight.jaehwa.three.database

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so MedicineInfo() yields an empty record with zero counts and
 * false pins.
 */
data class MedicineInfo (
    var medicineId: Long = 0,
    var medicineName: String = "",
    var medicineDescript: String = "",
    var medicineMorning: Int = 0,
    var medicineNoon: Int = 0,
    var medicineEvening: Int = 0,
    var medicineEtc: Int = 0,
    var medicineImagePath: String = "",
    var medicineTakenMorning: Int = 0,
    var medicineTakenNoon: Int = 0,
    var medicineTakenEvening: Int = 0,
    var medicineTakenEtc: Int = 0,
    var medicineIsSave: Int = 0,
    var medicineMorningIsPin: Boolean = false,
    var medicineNoonIsPin: Boolean = false,
    var medicineEveningIsPin: Boolean = false,
    var medicineEtcIsPin: Boolean = false,
    var medicineArchiveIsPin: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // 값 쓰는 함수
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(medicineId)
        out.writeString(medicineName)
        out.writeString(medicineDescript)
        out.writeInt(medicineMorning)
        out.writeInt(medicineNoon)
        out.writeInt(medicineEvening)
        out.writeInt(medicineEtc)
        out.writeString(medicineImagePath)
        out.writeInt(medicineTakenMorning)
        out.writeInt(medicineTakenNoon)
        out.writeInt(medicineTakenEvening)
        out.writeInt(medicineTakenEtc)
        out.writeInt(medicineIsSave)
        // Booleans are stored as ints, 1 for true and 0 for false; reading maps any nonzero value
        // back to true.
        out.writeInt(if (medicineMorningIsPin) 1 else 0 )
        out.writeInt(if (medicineNoonIsPin) 1 else 0 )
        out.writeInt(if (medicineEveningIsPin) 1 else 0 )
        out.writeInt(if (medicineEtcIsPin) 1 else 0 )
        out.writeInt(if (medicineArchiveIsPin) 1 else 0 )
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MedicineInfo> = object : Parcelable.Creator<MedicineInfo> {
            // 값 읽는 함수
            override fun createFromParcel(parcel: Parcel): MedicineInfo {
                // Arguments are positional, following both the constructor order and the write
                // order; a null string in the parcel makes !! throw NullPointerException.
                return MedicineInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MedicineInfo?> {
                // Gives the framework a null-filled array of the requested size to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
