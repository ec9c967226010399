/*
 * Keeps to-do state in SharedPreferences. Star blocks and to-dos are stored as JSON strings, and
 * counters are stored as ints through preferencesIntOf delegates. The enabled flag comes from the
 * current user's settings.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class TodoStorage(
    private val sharedPreferences: SharedPreferences,
    private val json: Json,
    private val userProvider: StateProvider
) {
    /**
     * A missing key decodes the default "[]" to an empty list; any decoding failure also returns
     * an empty list.
     */
    val todoStarBlocks: List<StarBlock>
        get() = try {
            sharedPreferences.getString(
                "todoStarBlocks", "[]"
            )?.let { json.decodeFromString<List<StarBlock>>(it) } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }

    fun setTodoStarBlocks(value: List<StarBlock>) {
        sharedPreferences.edit {
            putString("todoStarBlocks", json.encodeToString<List<StarBlock>>(value))
        }
    }

    var todoPoints by preferencesIntOf(sharedPreferences, "todoPoints", 0)

    var todoPointsGray by preferencesIntOf(sharedPreferences, "todoPointsGray", 0)

    var totalCount by preferencesIntOf(sharedPreferences, "todoTotalCount", 0)

    var doneCount by preferencesIntOf(sharedPreferences, "todoDoneCount", 0)

    /** The to-dos in their order. */
    fun setTodos(value: List<TodoItem>) {
        sharedPreferences.edit {
            putString("todos", json.encodeToString<List<TodoItem>>(value))
        }
    }

    /**
     * True only when the user, its settings and this entry all exist and the entry equals "1".
     */
    val isTodoEnabled: Boolean
        get() = userProvider.get()?.settings?.get("todoEnabled") == "1"

    private companion object
}
