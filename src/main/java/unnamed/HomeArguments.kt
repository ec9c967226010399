package unnamed

/**
 * Arguments of the child home screen (id 4). The launcher opens home with the SOS flag of its
 * intent (extra "START_SOS_KEY") and, when a task was picked, that task's id.
 */
class HomeArguments(
    val taskId: String? = null,
    val isStartSos: Boolean = false
) : ScreenArguments()
