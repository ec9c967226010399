package app.session

import geo.socket.SocketCommandType
import geo.socket.SocketData
import geo.socket.SocketRepository

/**
 * Sends what the session hands over on the producer's socket: coordinates (online, offline and
 * the last monitoring state), the end of the offline ones, debug info and analytics events. The
 * socket waits for the server's accept of coordinates before it answers; a frame it could not send
 * throws LocationNotSentException.
 */
class SendRepository(
    private val socketRepository: SocketRepository,
    private val locationMapper: LocationMapper,
    private val monitoringStateMapper: MonitoringStateMapper
) {
    private val eventMapper = EventMapper()
    private val debugInfoSerializer = DebugInfoSerializer()

    @Throws(LocationNotSentException::class, LocationSendException::class)
    suspend fun send(
        sendPackage: MonitorState,
        isCellEnabled: Boolean,
        isGpsSatelliteEnabled: Boolean,
        isLbsCellEnabled: Boolean,
        isStepDayEnabled: Boolean
    ) {
        val data = when (sendPackage) {
            is MonitorState.OnlineLocation -> SocketData(
                SocketCommandType.SET_COORDINATES,
                locationMapper.serialize(
                    listOf(sendPackage.location), sendPackage.sessionId, sendPackage.createSessionDate,
                    sendPackage.sessionTrigger, isCellEnabled, isGpsSatelliteEnabled, isLbsCellEnabled, isStepDayEnabled
                )
            )
            is MonitorState.OfflineLocations -> SocketData(
                SocketCommandType.SET_OFFLINE_COORDINATES,
                locationMapper.serialize(
                    sendPackage.locations, sendPackage.sessionId, sendPackage.createSessionDate,
                    sendPackage.sessionTrigger, isCellEnabled, isGpsSatelliteEnabled, isLbsCellEnabled, isStepDayEnabled
                )
            )
            MonitorState.OfflineDone -> SocketData(SocketCommandType.ALL_OFFLINE_COORDINATE_SEND)
            is MonitorState.LastMonitoringState -> SocketData(
                SocketCommandType.SET_COORDINATES,
                monitoringStateMapper.toProtoBytes(
                    sendPackage.monitoringState, sendPackage.createSessionDate, sendPackage.sessionTrigger,
                    isCellEnabled, isGpsSatelliteEnabled, isLbsCellEnabled, isStepDayEnabled
                )
            )
            is MonitorState.DebugInfo ->
                SocketData(SocketCommandType.GIVE_ME_DEBUG_INFO, debugInfoSerializer.serialize(sendPackage))
            is MonitorState.Events ->
                SocketData(SocketCommandType.EVENT, eventMapper.serializeEvents(sendPackage.events))
        }
        if (!socketRepository.send(null, data)) {
            throw LocationNotSentException()
        }
    }
}
