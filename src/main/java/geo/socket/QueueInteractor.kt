/*
 * Sends socket messages one at a time and waits for their acknowledgement. observe() republishes
 * each incoming command type into a shared flow. send() holds a mutex while it sends and, on
 * success, suspends until the matching accept arrives through that flow or two seconds pass.
 * Accepts reach the flow only while observe()'s flow is being collected.
 */
package geo.socket

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Logger5

internal class QueueInteractor(
    private val roomId: Long?,
    private val keepInteractor: KeepInteractor
) {
    /**
     * With no replay, commands that arrive before wait() subscribes are dropped, and emit suspends
     * until current subscribers receive the value.
     */
    private val commands = MutableSharedFlow<SocketCommandType>()
    private val commandMutex = Mutex()

    fun observe(): Flow<SocketData> {
        return keepInteractor.observe()
            .onEach { response ->
                Logger5.logInfo(
                    "GeoSocket",
                    "Forward command ${response.commandType} from socket($roomId)"
                )

                commands.emit(response.commandType)
            }
    }

    suspend fun send(data: SocketData): Boolean {
        Logger5.logInfo(
            "GeoSocket",
            "Send message ${data.commandType} to socket($roomId)"
        )

        // A second send blocks here until the first one's accept or timeout, so at most one
        // command awaits its reply.
        return commandMutex.withLock {
            val result = keepInteractor.send(data)

            Logger5.logInfo(
                "GeoSocket",
                "Sent message ${data.commandType} result $result from socket($roomId)"
            )

            if (result) {
                wait(data.commandType)
            }

            result
        }
    }

    private suspend fun wait(commandId: SocketCommandType) {
        try {
            // After sending a command, wait up to 2 seconds for the matching accept command.
            CommandFlow(commands, commandId)
                .timeout(2.seconds)
                .take(1)
                .collect()

            Logger5.logDebug("GeoSocket", "Received accept command from socket($roomId)")
        } catch (e: TimeoutCancellationException) {
            Logger5.logDebug("GeoSocket", "Timeout waiting for accept command from socket($roomId)")
        }
    }
}
