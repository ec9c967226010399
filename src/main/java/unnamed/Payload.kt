package unnamed

/** The data of a new-task push, sent as JSON: the task list it belongs to. */
data class Payload(val taskList: TaskListData)

/** A task list of a push payload, with its icon. */
data class TaskListData(val id: String, val icon: Icon)

/** An icon of a push payload, by its address. */
data class Icon(val url: String)
