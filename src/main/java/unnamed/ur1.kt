/*
 * A Long holder that can travel in a Parcel. writeToParcel writes the single value and CREATOR
 * reads it back with readLong, so the two must stay symmetric.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class ParcelableLong(value: Long) : LongValueHolder(value), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLong> = object : Parcelable.Creator<ParcelableLong> {
            override fun createFromParcel(parcel: Parcel): ParcelableLong {
                return ParcelableLong(parcel.readLong())
            }

            override fun newArray(size: Int): Array<ParcelableLong?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Zero, because the parcel holds only a long and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(value)
    }
}
