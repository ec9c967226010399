package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Step counts sent to the app over IStepsListener (parcelable TrackingData of the aidl).
 */
@Parcelize
data class TrackingData(
    val dateMillis: Long,
    val stepCount: Int,
    val stepCountPerDay: Int,
) : Parcelable
