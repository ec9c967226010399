package unnamed

import kotlinx.serialization.Serializable

/** The to-do part of the user's data: how many to-dos there are, how many are done, and the to-dos by id. */
@Serializable
class TodoData(
    val totalCount: Int = 0,
    val doneCount: Int = 0,
    val todos: Map<String, TodoItem> = emptyMap(),
)

/** One to-do; the list is kept in its order. */
@Serializable
class TodoItem(val order: Int = 0)
