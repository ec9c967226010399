/*
 * Turns the monitor's debug info into protobuf bytes, namely the offline location count and a
 * Timestamp built from the offline location time, serialized with toByteArray.
 */
package app.session

import com.google.protobuf.Timestamp

import braledex.DebugInfo

internal class DebugInfoSerializer {

    fun serialize(debugInfo: MonitorState.DebugInfo): ByteArray = DebugInfo.newBuilder()
        .setOfflineCoordCount(debugInfo.countOfflineLocations)
        .setLastOfflineCoordTs(
            Timestamp.newBuilder().setSeconds(
                // Seconds since epoch, 0 when there is no offline location
                when (val lastOfflineCoordTs = debugInfo.oldestOfflineLocation) {
                    null -> 0
                    else -> lastOfflineCoordTs.time / 1000
                }
            ).build()
        )
        .build()
        .toByteArray()
}
