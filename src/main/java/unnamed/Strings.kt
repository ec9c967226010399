/*
 * Generated R string ids for notification channels, the task screens' day and period labels,
 * headers and badges, diagnostics and the pedometer. Every value is an Int id to be resolved
 * later, not the text itself.
 */
package unnamed

/** String ids of the notification channels and the task screens (day labels, headers, badges). */
object Strings {
    /**
     * The newTask and soundAround channels each have a name and a description id; the default
     * channel has only a title.
     */
    val defaultChannelTitle = R.string.default_channel_title
    val newTaskChannelName = R.string.new_task_channel_name
    val newTaskChannelDescription = R.string.new_task_channel_description
    val soundAroundChannelName = R.string.sound_around_channel_name
    val soundAroundChannelDescription = R.string.sound_around_channel_description
    val today = R.string.tasks_today
    val tomorrow = R.string.tasks_tomorrow
    val monday = R.string.tasks_monday
    val tuesday = R.string.tasks_tuesday
    val wednesday = R.string.tasks_wednesday
    val thursday = R.string.tasks_thursday
    val friday = R.string.tasks_friday
    val saturday = R.string.tasks_saturday
    val sunday = R.string.tasks_sunday
    val week = R.string.tasks_week
    val month = R.string.tasks_month
    val largeHeader = R.string.tasks_large_header
    val activeToFormat = R.string.tasks_active_to_format
    val noGoalDescription = R.string.tasks_no_goal_description
    val withinDay = R.string.tasks_within_day
    val activeFrom = R.string.tasks_active_from
    /**
     * The two diagnostic ids keep snake_case names, unlike the camelCase task entries.
     */
    val diagnostic_user_id = R.string.diagnostic_user_id
    val diagnostic_error = R.string.diagnostic_error
    /**
     * The one id from the pedometer_ resource group rather than tasks_.
     */
    val distanceFormat = R.string.pedometer_distance_format
}
