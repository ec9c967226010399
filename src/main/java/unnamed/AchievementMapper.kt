/*
 * Maps a network goal to an Achievement field by field. The type string goes through
 * AchievementType.fromValue, so an unrecognised kind becomes DEFAULT.
 */
package unnamed

import org.nordatra.app.data.sources.remote.model.GoalNW

object AchievementMapper {
    /**
     * Missing completion date and icon become empty strings.
     */
    fun fromNetwork(source: GoalNW) = Achievement(
        id = source.id,
        requiredPoints = source.requiredPoints,
        title = source.title,
        color = source.color,
        type = AchievementType.fromValue(source.type),
        completeDate = source.completeDate ?: "",
        icon = source.icon ?: "",
    )
}
