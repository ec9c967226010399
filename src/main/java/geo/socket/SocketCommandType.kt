/*
 * A fixed table of socket commands. Their codes equal their declaration order, from 0 to 27.
 * SocketData writes the code into the frame header as a short, so a frame's bytes 2–3 come from
 * here.
 */
package geo.socket

/**
 * Command carried in the header of every socket frame. START and STOP are local events of the
 * socket layer (connected / disconnected) and are not sent over the wire.
 */
enum class SocketCommandType(val code: Int) {
    START(0),
    STOP(1),
    SET_COORDINATES(2),
    GET_GEO(3),
    GET_RETRY(4),
    COORDINATE_NOT_CHANGED(5),
    COORDINATE_EMPTY(6),
    CHILD_CLOSED_CONNECTION(7),
    CHILD_ESTABLISHED_CONNECTION(8),
    CLIENT_STATE(9),
    COORDINATES_ACCEPTED(10),
    GIVE_ME_MORE_COORDINATES(11),
    EVENT(12),
    UPDATE_SAFE_ZONE(13),
    TOKEN_EXPIRED(14),
    SET_OFFLINE_COORDINATES(15),
    OFFLINE_COORDINATES_ACCEPTED(16),
    ALL_OFFLINE_COORDINATE_SEND(17),
    PRODUCER_CONNECTED(18),
    PRODUCER_DISCONNECTED(19),
    UPDATE_PRODUCER_CONFIGURATION(20),
    UPDATE_CONSUMER_CONFIGURATION(21),
    LIVE_ON(22),
    LIVE_OFF(23),
    UPDATE_FEATURE(24),
    GIVE_ME_DEBUG_INFO(25),
    CUSTOM_COMMAND(26),
    COORDINATE_FILTER_STATE(27);

    /**
     * fromCode scans every constant on each call. For example, fromCode(27) returns
     * COORDINATE_FILTER_STATE, while fromCode(28) or a negative code returns null. A new wire code
     * therefore needs a new constant here.
     */
    companion object {
        /** Null for a code this build does not know. */
        fun fromCode(code: Int): SocketCommandType? = values().firstOrNull { it.code == code }
    }
}
