package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it survives saved state; source (how the birth date was entered) defaults to
 * unknown.
 */
@Parcelize
data class AgeState(
    val age: String = "",
    val birthDate: String? = null,
    val source: String = "unknown"
) : Parcelable
