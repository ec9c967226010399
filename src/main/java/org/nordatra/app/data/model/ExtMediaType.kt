/*
 * Lists the media kinds an ext payload can declare, with the JSON string Gson matches for each.
 */
package org.nordatra.app.data.model

import com.google.gson.annotations.SerializedName

enum class ExtMediaType {
    @SerializedName("image")
    IMAGE,
    @SerializedName("video")
    VIDEO,
    @SerializedName("audio_page")
    AUDIO,
    @SerializedName("web_task")
    WEB_TASK,
    @SerializedName("webView")
    WEB
}
