package unnamed

/** What the finish screen shows of a task: its colour, points and title. */
class TaskUiModel(val color: String, val reward: Int, val subtitle: String)
