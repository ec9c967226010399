/*
 * Holds the fields Gson reads from a task's ext JSON string, with each JSON key named explicitly.
 */
package org.nordatra.app.data.model

import com.google.gson.annotations.SerializedName

class ExtMedia(
    @SerializedName("type") val type: ExtMediaType?,
    @SerializedName("action") val action: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val url: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("btnText") val btnText: String,
    @SerializedName("btnIconUrl") val btnIconUrl: String
)
