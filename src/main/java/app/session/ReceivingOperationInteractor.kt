package app.session

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Logger5.logDebug
import unnamed.Logger5.logInfo
import unnamed.Logger5.logThrowable

/**
 * Represents business logic for remote commands and their effects.
 */
internal class ReceivingOperationInteractor(
    private val sessionContext: SessionContext,
    private val remoteCommandRepository: RemoteCommandRepository,
    private val configurationRepository: ConfigurationRepository,
    private val sendRepository: SendRepository,
    private val sessionRepository: SessionRepository,
    private val featureTogglerRepository: FeatureTogglerRepository,
    private val exceptionRepository: ExceptionRepository,
    private val connectionOptionsInteractor: ConnectionOptions,
) : MonitorSource {
    companion object {
        private const val TAG = "ReceivingOperationInteractor"
    }

    /**
     * Non-null only between connect() and awaitState(); send() treats a null job as having no
     * connection.
     */
    @Volatile
    private var connectionJob: Job? = null
    /**
     * Holds the emitter of the latest getEnabled() subscriber, so only that subscriber receives
     * enabled values; handleCommand drops every command while it is null.
     */
    private var connectionEmitter: ObservableEmitter<Boolean>? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Serialises connect(), send() and awaitState(), so send never observes a job that is being
     * swapped out.
     */
    private val mutex = Mutex()

    /**
     * Set to true by ConfigurationsChanged and to false by Disconnected; awaitConnected() waits on
     * it.
     */
    private val connectedSubject = BehaviorSubject.createDefault(false)
    /**
     * Raised by DebugInfo and lowered again by observeReset() once it has been consumed.
     */
    private val resetSubject = BehaviorSubject.createDefault(false)
    private val messagesSubject = PublishSubject.create<String>()
    private val runningSubject = BehaviorSubject.createDefault(false)
    /**
     * Each subscription replaces the stored emitter and runs connect() under the mutex with
     * runBlocking, so subscribing blocks the subscribing thread until the command collection has
     * been launched.
     */
    override fun getEnabled(): Observable<Boolean> {
        return Observable.create<Boolean> { connectionEmitter ->
            this.connectionEmitter = connectionEmitter
            connectionEmitter.setCancellable {
                this.connectionEmitter = null
            }
            runBlocking {
                mutex.withLock {
                    connect()
                }
            }
        }
    }

    fun observeRunning(): Observable<Boolean> {
        // The initial value is only replayed when it is true; later changes pass through.
        return runningSubject
            .skip(1)
            .startWith(
                runningSubject
                    .take(1)
                    .flatMap { it.toObservable() }
            )
    }

    /**
     * A true start value becomes a single emission and a false one is dropped: if running is false
     * at subscription, take(1) yields false, this returns empty, and the first value seen is the
     * next change.
     */
    private fun Boolean.toObservable(): Observable<Boolean> {
        return if (this) Observable.just(this)
        else Observable.empty()
    }

    /**
     * Completes at once if the subject already holds true, because a BehaviorSubject replays its
     * current value; otherwise it waits for the next ConfigurationsChanged.
     */
    fun awaitConnected(): Completable {
        return connectedSubject
            .filter { it }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Lowering the flag on consumption means each call completes only for a DebugInfo that was not
     * already consumed by an earlier call.
     */
    fun observeReset(): Completable {
        return resetSubject
            .filter { it }
            .doOnNext { resetSubject.onNext(false) }
            .firstOrError()
            .ignoreElement()
    }

    fun getMessages(): Observable<String> = messagesSubject

    /**
     * Emits enabled before any command arrives, then restarts realtime state if the context is
     * already active.
     */
    private suspend fun connect() {
        logDebug(TAG, "Connecting")
        connectionEmitter?.emitSafely(true)
        // A session started for realtime is in realtime from its start, as after the server's
        // realtime begin: it is stored, and it lasts until the server ends it or the connection.
        if (sessionContext.active) {
            beginRealtime()
        }
        // Cancelling the previous job keeps a single collection running when getEnabled() is
        // subscribed again.
        connectionJob?.cancel()
        connectionJob = remoteCommandRepository.observe()
            .asFlow()
            .onEach { handleCommand(it) }
            .catch {
                // An error ends the collection, is logged, and is passed to the current subscriber
                // with tryOnError, so it is not thrown when that subscriber is already disposed.
                logThrowable(TAG, it)
                connectionEmitter?.tryOnError(it)
            }
            .launchIn(scope)
    }

    private suspend fun handleCommand(command: SessionEvent) {
        if (connectionEmitter == null) {
            logInfo(TAG, "Skip remote command $command")
            return
        } else {
            logInfo(TAG, "New remote command $command")
        }

        when (command) {
            is SessionEvent.FeatureChanged -> featureTogglerRepository.updateFeatures(command)
            is SessionEvent.ConfigurationsChanged -> {
                configurationRepository.update(command)
                // Receiving configurations is what marks the link as connected; outside realtime
                // the enabled value then falls back to false.
                connectedSubject.onNext(true)
                if (!sessionContext.active) {
                    connectionEmitter?.emitSafely(false)
                }
            }

            SessionEvent.Connected -> {
                sessionRepository.addConnection(sessionContext.id, true)
                connectionEmitter?.emitSafely(true)
            }
            is SessionEvent.Disconnected -> {
                connectedSubject.onNext(false)
                sessionRepository.addConnection(sessionContext.id, false)
                // This is checked before active is cleared, so a realtime end is recorded only
                // when realtime was actually running.
                if (sessionContext.active) {
                    sessionRepository.addRealtime(sessionContext.id, false)
                }
                sessionContext.active = false
                connectionOptionsInteractor.setRealtimeEnabled(false)
                // The disconnect cause is stored only when the event carries one.
                if (command.t != null) {
                    exceptionRepository.addConnectionException(command.t)
                }
                runningSubject.onNext(false)
                connectionEmitter?.emitSafely(false)
            }

            SessionEvent.RealtimeBegin -> beginRealtime()
            SessionEvent.RealtimeEnd -> {
                sessionRepository.addRealtime(sessionContext.id, false)
                sessionContext.active = false
                connectionOptionsInteractor.setRealtimeEnabled(false)
                runningSubject.onNext(false)
                connectionEmitter?.emitSafely(false)
            }

            is SessionEvent.Custom -> messagesSubject.onNext(command.payload)
            // Debug info triggers a reset, which observeReset() consumes.
            SessionEvent.DebugInfo -> resetSubject.onNext(true)

            is SessionEvent.Bad -> logDebug(TAG, "Bad command ${command.id}")
            is SessionEvent.Unsupported -> logDebug(TAG, "Unsupported command ${command.id}")
        }
    }

    /**
     * Called both from connect() for an already active context and from a RealtimeBegin command.
     * It stores the start, marks the context active, enables realtime options and publishes
     * running and enabled as true.
     */
    private suspend fun beginRealtime() {
        sessionRepository.addRealtime(sessionContext.id, true)
        sessionContext.active = true
        connectionOptionsInteractor.setRealtimeEnabled(true)
        runningSubject.onNext(true)
        connectionEmitter?.emitSafely(true)
    }

    /**
     * Fails with "No connection" unless connect() has run and awaitState() has not cleared the job
     * since. The first value of the debug configuration decides whether coordinates are included.
     */
    suspend fun send(sendPackage: MonitorState) {
        mutex.withLock {
            if (connectionJob != null) {
                val debugConfig = configurationRepository.observeDebugConfiguration().first()
                sendRepository.send(sendPackage,
                    isCellEnabled = debugConfig.coordinateEnabled,
                    isGpsSatelliteEnabled = featureTogglerRepository.isGpsSatelliteDebugEnabled(),
                    isLbsCellEnabled = featureTogglerRepository.isLbsCellDebugEnabled(),
                    isStepDayEnabled = featureTogglerRepository.isStepDailyLogEnabled())
            } else {
                throw Exception("No connection")
            }
        }
    }

    /**
     * Stops command collection and clears the job, so later send() calls throw; the enabled
     * emitter is left open.
     */
    override suspend fun awaitState() {
        mutex.withLock {
            connectionJob?.cancel()
            connectionJob = null
        }
    }
}
