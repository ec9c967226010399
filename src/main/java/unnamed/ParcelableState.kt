/*
 * Marks state types that can be written to an Android Parcel.
 */
package unnamed

import android.os.Parcelable

interface ParcelableState : Parcelable
