package unnamed

/** Arguments of the task list screen (id 9). */
class TaskGoalsArguments(val args: TaskAndGoalsArgs = TaskAndGoalsArgs()) : ScreenArguments()
