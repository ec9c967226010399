package unnamed

import java.util.Comparator

public class TodoUpdater(legacyUserProvider: LegacyUserProvider, childTodos: TodoStorage, json: nK0) {
    private val scope = BN.a(A30.b())

    init {
        legacyUserProvider.userFlow().J { user ->
            try {
                json.a()
                val data = json.f(TodoData.serializer(), user)
                childTodos.setTotalCount(data.totalCount().toInt())
                childTodos.setDoneCount(data.doneCount().toInt())
                childTodos.setTodos(data.todos().values.P0(TodoValueComparator()))
            } catch (e: Exception) {
                Dl2.a.x("as").s(e)
            }
        }.F(scope)
    }

    private class TodoValueComparator : Comparator<TodoItem> {
        override fun compare(o1: TodoItem, o2: TodoItem): Int {
            return mF.d(o1.order(), o2.order())
        }
    }
}
