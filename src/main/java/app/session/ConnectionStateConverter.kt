/*
 * Turns a list of ConnectionState2 values into a JSON array string and back, using the default
 * Json configuration and the class's own serializer. decode throws a SerializationException when
 * an entry lacks either key or carries an unknown one.
 */
package app.session

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class ConnectionStateConverter {

    fun encode(connectionStates: List<ConnectionState2>): String {
        return Json.encodeToString(ListSerializer(ConnectionState2.serializer()), connectionStates)
    }

    fun decode(value: String): List<ConnectionState2> {
        return Json.decodeFromString(
            ListSerializer(ConnectionState2.serializer()),
            value
        )
    }
}
