/*
 * Parcelable written by hand: writeToParcel and createFromParcel must keep the same field order,
 * reward, then title, then description, or fields are read into the wrong places.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** A reward the child got: its points, title and optional description. */
@Serializable
class StarBlock(
    val reward: Int,
    val title: String,
    val description: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(reward)
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so the platform finds the static field it requires.
     */
    companion object CREATOR : Parcelable.Creator<StarBlock> {
        override fun createFromParcel(source: Parcel): StarBlock =
            StarBlock(source.readInt(), source.readString().orEmpty(), source.readString())

        override fun newArray(size: Int): Array<StarBlock?> = arrayOfNulls(size)
    }
}
