package app.session

import unnamed.ArrayListSerializer
import unnamed.Json

internal class ConnectionStateConverter {

    /**
     * Encodes as a JSON array; an empty list gives "[]". Decoding throws on malformed or
     * incomplete JSON.
     */
    fun encode(connectionStates: List<ConnectionState2>): String {
        return Json.encodeToString(ArrayListSerializer(ConnectionState2.serializer()), connectionStates)
    }

    fun decode(value: String): List<ConnectionState2> {
        return Json.decodeFromString(
            ArrayListSerializer(ConnectionState2.serializer()),
            value
        )
    }
}
