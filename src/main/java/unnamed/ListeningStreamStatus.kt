/*
 * Gson-mapped status with two flags that default to false and an optional current app package.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ListeningStreamStatus(
    @SerializedName("micBusy") val isMicBusy: Boolean = false,
    @SerializedName("stopByChild") val isStoppedByChild: Boolean = false,
    @SerializedName("currentAppPackage") val currentAppPackage: String? = null
)
