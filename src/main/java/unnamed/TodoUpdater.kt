package unnamed

import java.util.Comparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import timber.log.Timber

public class TodoUpdater(legacyUserProvider: LegacyUserProvider, childTodos: TodoStorage, json: Json) {
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        legacyUserProvider.userFlow().onEach { user ->
            try {
                val data = json.decodeFromJsonElement(TodoData.serializer(), user)
                childTodos.totalCount = data.totalCount.toInt()
                childTodos.doneCount = data.doneCount.toInt()
                childTodos.setTodos(data.todos.values.sortedWith(TodoValueComparator()))
            } catch (e: Exception) {
                Timber.tag("as").e(e)
            }
        }.launchIn(scope)
    }

    /**
     * Ascending by order; sortedWith is stable, so equal orders keep their map order.
     */
    private class TodoValueComparator : Comparator<TodoItem> {
        override fun compare(o1: TodoItem, o2: TodoItem): Int {
            return o1.order.compareTo(o2.order)
        }
    }
}
