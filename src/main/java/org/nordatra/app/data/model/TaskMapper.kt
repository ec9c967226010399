/*
 * Converts tasks between the network model TaskNW and the app model Task. fromNetwork replaces
 * missing fields with defaults: 0, empty strings, the current time and fallback enum values.
 * toNetworkForChild reverses this and turns those defaults back into nulls where the wire model
 * allows them. toNetwork is toNetworkForChild with no child id.
 */
package org.nordatra.app.data.model

import java.util.Date
import org.nordatra.app.data.sources.remote.model.TaskNW
import unnamed.DateUtils

object TaskMapper {
    fun fromNetwork(source: TaskNW) = Task(
        id = source.id ?: 0L,
        type = source.type ?: 0,
        canBeChangedByChild = source.canBeChangedByChild,
        reward = source.reward,
        title = source.shortTitle ?: "",
        description = source.longTitle ?: "",
        icon = source.icon,
        color = source.color,
        image = source.image ?: "",
        completed = source.completed ?: "",
        resultImage = source.resultImage ?: "",
        activeFrom = source.activeFrom?.let { DateUtils.parse(it) } ?: Date(),
        activeTo = source.activeTo?.let { DateUtils.parse(it) },
        duration = TaskDuration.fromValue(source.duration),
        repeat = TaskRepeat.fromValue(source.repeat),
        dayRepeat = source.dayRepeat?.map { DayOfWeek.fromValue(it) } ?: emptyList(),
        ext = source.ext ?: "",
        accepted = source.accepted,
    )

    fun toNetwork(source: Task): TaskNW {
        return toNetworkForChild(source, null)
    }

    fun toNetworkForChild(source: Task, childId: String?): TaskNW {
        return TaskNW(
            id = if (source.id == 0L) null else source.id,
            type = source.type,
            canBeChangedByChild = source.canBeChangedByChild,
            reward = source.reward,
            shortTitle = source.title,
            longTitle = source.description,
            icon = source.icon,
            color = source.color,
            image = source.image.ifEmpty { null },
            completed = source.completed.ifEmpty { null },
            resultImage = source.resultImage.ifEmpty { null },
            activeFrom = DateUtils.formatter().format(source.activeFrom),
            activeTo = source.activeTo?.let { DateUtils.formatter().format(it) },
            childId = childId,
            duration = TaskDuration.toValue(source.duration),
            repeat = TaskRepeat.toValue(source.repeat),
            dayRepeat = source.dayRepeat.map { DayOfWeek.toValue(it) },
            ext = null,
            accepted = source.accepted
        )
    }
}
