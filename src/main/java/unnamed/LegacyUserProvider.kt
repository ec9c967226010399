/*
 * The shared flow replays one value, so each new collector of userFlow first gets the last emitted
 * JSON, and nothing until the first emit.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.JsonObject

/** The user's data as the backend last sent it (raw JSON), for readers of its other parts such as the to-do counts. */
class LegacyUserProvider {
    val flow = MutableSharedFlow<JsonObject>(replay = 1)

    fun userFlow(): Flow<JsonObject> = flow
}
