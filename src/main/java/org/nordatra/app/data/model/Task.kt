/*
 * Represents a task with its dates and enums already parsed, and implements Serializable. Its
 * media property decodes the ext JSON afresh on every access rather than caching the result.
 */
package org.nordatra.app.data.model

import java.io.Serializable
import java.util.Date
import com.google.gson.Gson
import com.google.gson.JsonParseException
import unnamed.Logger2

data class Task(
    val id: Long,
    val type: Int,
    val canBeChangedByChild: Boolean,
    val reward: Int,
    val title: String,
    val description: String,
    val icon: String,
    val color: String,
    val image: String,
    val completed: String,
    val resultImage: String,
    val activeFrom: Date,
    val activeTo: Date?,
    val duration: TaskDuration,
    val repeat: TaskRepeat,
    val dayRepeat: List<DayOfWeek>,
    val ext: String,
    val accepted: Boolean,
) : Serializable {

    // Media parsed from the ext JSON; null when ext is empty or has no type
    val media: ExtMedia?
        get() {
            if (ext.isEmpty()) return null
            var result: ExtMedia? = null
            try {
                result = Gson().fromJson(ext, ExtMedia::class.java)
                // A payload that lacks type, or names an unknown type, is rejected here.
                if (result?.type == null) {
                    return null
                }
            } catch (e: JsonParseException) {
                // On a parse failure, result is still null, so the getter returns null after
                // logging.
                Logger2.error(e, "Failed to parse media extension")
            }
            return result
        }
}
