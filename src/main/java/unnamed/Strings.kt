package unnamed

/** String ids of the notification channels. */
object Strings {
    val defaultChannelTitle = R.string.default_channel_title
    val newTaskChannelName = R.string.new_task_channel_name
    val newTaskChannelDescription = R.string.new_task_channel_description
    val soundAroundChannelName = R.string.sound_around_channel_name
    val soundAroundChannelDescription = R.string.sound_around_channel_description
}
