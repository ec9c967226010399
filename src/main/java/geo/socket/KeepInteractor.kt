/*
 * Keeps one socket connection open while the observe() flow has collectors, and passes its events
 * on to them. The first collector starts a connect and the last one to leave starts a disconnect.
 * The ConnectionRepository listener callbacks emit START, STOP and message data into one shared
 * flow. Requests made while the repository is between states are recorded in the two pending flags
 * and carried out by onConnected or onClosed once it settles. A failure schedules one delayed
 * reconnect job. Wherever both mutexes are taken, observersMutex is taken before lifecycleMutex.
 */
package geo.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield
import unnamed.Logger5

internal class KeepInteractor(
    private val scope: CoroutineScope,
    private val roomId: Long?,
    private val connectionOptionsProvider: ConnectionOptionsProvider,
    private val connectionRepository: ConnectionRepository,
) : ConnectionRepository.ConnectionListener {
    // Set while a disconnect is in progress and a connect was requested meanwhile
    @Volatile private var disconnectPending = false
    // Set while a connect is in progress and a disconnect was requested meanwhile
    @Volatile private var connectPending = false

    /**
     * At most one delayed reconnect exists at a time; connect and disconnect cancel it, so a
     * manual request overrides a scheduled one.
     */
    private var reconnectJob: Job? = null
    /**
     * Counts failures since the last successful open or first observer; it selects the reconnect
     * wait.
     */
    private var reconnectAttempts = 0

    private val lifecycleMutex = Mutex()
    private val observersMutex = Mutex()
    /**
     * No replay or extra buffer: emit waits for every current subscriber, and with none the value
     * is dropped.
     */
    private val socketDataFlow = MutableSharedFlow<SocketData>()

    init {
        connectionRepository.setListener(this)
    }

    override suspend fun onConnected() {
        reconnectAttempts = 0
        val canEmit = lifecycleMutex.withLock {
            // A disconnect arrived while connecting, so the fresh connection is closed at once and
            // START is not emitted.
            if (connectPending) {
                connectPending = false
                disconnect()
                return@withLock false
            }
            return@withLock true
        }
        if (!canEmit) return
        socketDataFlow.emit(SocketData(SocketCommandType.START))
    }

    override suspend fun onClosed() {
        socketDataFlow.emit(SocketData(SocketCommandType.STOP))
        lifecycleMutex.withLock {
            // A connect arrived during closing; it is carried out now that the socket is down.
            if (disconnectPending) {
                disconnectPending = false
                connect(null)
            }
        }
    }

    override suspend fun onFailure(throwable: Throwable) {
        lifecycleMutex.withLock {
            // A connect that failed is no longer in progress: a disconnect deferred until its end is
            // done, and must not close the next connection right after it opens.
            connectPending = false
            scheduleReconnect(throwable)
        }
    }

    override suspend fun onMessage(socketData: SocketData) {
        socketDataFlow.emit(socketData)
    }

    // The socket is kept connected only while the flow has observers
    fun observe(): Flow<SocketData> = socketDataFlow
        .onStart {
            observersMutex.withLock {
                // The count is read before this collector subscribes, so zero means it is the
                // first; connect ignores repeat calls when already connecting or connected.
                if (socketDataFlow.subscriptionCount.value == 0) {
                    reconnectAttempts = 0
                    lifecycleMutex.withLock { connect(null) }
                }
            }
        }
        .onCompletion {
            observersMutex.withLock {
                // Zero here means no collectors remain, so the socket is released.
                if (socketDataFlow.subscriptionCount.value == 0) {
                    lifecycleMutex.withLock { disconnect() }
                }
            }
        }

    suspend fun send(socketData: SocketData): Boolean = lifecycleMutex.withLock {
        // Holding lifecycleMutex orders the send with connect and disconnect calls made by this
        // class.
        if (connectionRepository.state != ConnectionState2.CONNECTED) return@withLock false
        return@withLock connectionRepository.sendSocketData(socketData)
    }

    private fun connect(throwable: Throwable?) {
        Logger5.logDebug("GeoSocket", "Start connecting to socket($roomId)")
        reconnectJob?.cancel()
        reconnectJob = null
        when (connectionRepository.state) {
            ConnectionState2.CONNECTED -> Logger5.logDebug(
                "GeoSocket",
                "Socket($roomId) already connected",
            )

            ConnectionState2.CONNECTING -> {
                // Clears a deferred disconnect so the connection now opening is kept.
                connectPending = false
                Logger5.logDebug("GeoSocket", "Wait socket($roomId) connection")
            }

            ConnectionState2.DISCONNECTING -> {
                // onClosed sees this flag and reconnects once the close finishes.
                disconnectPending = true
                Logger5.logDebug("GeoSocket", "Wait socket($roomId) disconnection")
            }

            ConnectionState2.DISCONNECTED -> {
                Logger5.logDebug("GeoSocket", "Socket($roomId) is currently disconnected")
                connectionRepository.connect(throwable)
            }
        }
    }

    private fun disconnect() {
        Logger5.logDebug("GeoSocket", "Start disconnecting from socket($roomId)")
        reconnectJob?.cancel()
        reconnectJob = null
        when (connectionRepository.state) {
            ConnectionState2.CONNECTED -> {
                Logger5.logDebug("GeoSocket", "Socket($roomId) is currently connected")
                connectionRepository.disconnect()
            }

            ConnectionState2.CONNECTING -> {
                // onConnected sees this flag and closes the connection as soon as it opens.
                connectPending = true
                Logger5.logDebug("GeoSocket", "Wait socket($roomId) connection")
            }

            ConnectionState2.DISCONNECTING -> {
                // Cancels a deferred reconnect, since the close in progress is now wanted.
                disconnectPending = false
                Logger5.logDebug("GeoSocket", "Wait socket($roomId) disconnection")
            }

            ConnectionState2.DISCONNECTED -> Logger5.logDebug(
                "GeoSocket",
                "Socket($roomId) already disconnected",
            )
        }
    }

    private fun scheduleReconnect(throwable: Throwable) {
        Logger5.logDebug("GeoSocket", "Scheduling reconnect to socket($roomId)")
        // The attempt count rises even when a job is already waiting; that job reads the count
        // when it starts.
        reconnectAttempts++
        if (reconnectJob == null) {
            reconnectJob = scope.launch {
                socketDataFlow.emit(SocketData(SocketCommandType.STOP, error = throwable))
                val waitSec = connectionOptionsProvider.getWaitReconnectTimerValue(reconnectAttempts)
                Logger5.logInfo("GeoSocket", "Reconnection timeout $waitSec seconds to socket($roomId)")
                // The provider gives seconds and delay takes milliseconds, so a value of 5 waits
                // 5000 ms.
                delay(waitSec * 1000)
                // Lets other coroutines run and checks for cancellation before state is touched.
                yield()
                val observersCount = socketDataFlow.subscriptionCount.value
                Logger5.logInfo(
                    "GeoSocket",
                    "Reconnect time for $observersCount observers to socket($roomId)",
                )
                observersMutex.withLock {
                    // Cleared before connect runs, because connect cancels reconnectJob and would
                    // otherwise cancel this running job.
                    reconnectJob = null
                    // Reconnects only if someone still observes; otherwise the socket stays down
                    // until the next first observer.
                    if (socketDataFlow.subscriptionCount.value > 0) {
                        lifecycleMutex.withLock { connect(throwable) }
                    }
                }
            }
        }
    }
}
