package unnamed

import org.nordatra.app.data.model.Task

/** Arguments of the task screens (10, 11, 64): the task itself, which the screens are built from. */
class TaskArguments(val taskId: Task) : ScreenArguments()
