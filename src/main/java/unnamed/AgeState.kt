package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it survives saved state; inputType defaults to unknown.
 */
@Parcelize
data class AgeState(
    val age: String = "",
    val dateOfBirth: String? = null,
    val inputType: String = "unknown"
) : Parcelable
