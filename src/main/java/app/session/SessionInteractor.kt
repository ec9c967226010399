/*
 * Turns one tracking session into a stream of TrackingEvent values that switch location, activity,
 * timer and station triggers on or off. Subscribing records a start event and then, on an io
 * thread, checks activation. When activated, it marks the session, stops the station and attaches
 * monitoring, configuration and deactivation listeners. It then waits until the creating, sending,
 * receiving and extending operations are all idle. onStop then reapplies the triggers, stores a
 * finish reason and ends the emitter; the shared subscriptions composite holds every listener
 * until the emitter is cancelled.
 */
package app.session

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable
import unnamed.GeoNetwork
import unnamed.Logger5 as Logger

internal class SessionInteractor(
  private val sessionContext: SessionContext,
  private val geoNetwork: GeoNetwork,
  private val configurationRepository: ConfigurationRepository,
  private val eventRepository: EventRepository,
  private val permissionRepository: PermissionChecker2,
  private val monitoringRepository: MonitoringRepository,
  private val featureTogglerRepository: FeatureTogglerRepository,
  private val sessionRepository: SessionRepository,
  private val processRepository: ProcessRepository,
  private val activationInteractor: ActivationInteractor,
  private val creatingOperationInteractor: CreatingSessionInteractor,
  private val sendingOperationInteractor: SendingOperationInteractor,
  private val receivingOperationInteractor: ReceivingOperationInteractor,
  private val extendingOperationInteractor: ExtendingOperationInteractor
) : ObservableOnSubscribe<TrackingEvent> {

  companion object {
    private const val TAG = "SessionInteractor"
  }

  /**
   * Created anew by each subscribe call and filled by onStart; it is null after stopSession, so
   * the safe-call adds in onStart do nothing once the session is cancelled.
   */
  private var subscriptions: CompositeDisposable? = null

  // Completed on deactivation, which ends the running session
  private val stateSubject: Subject<Unit> = PublishSubject.create()

  /**
   * Disposing the composite stops the monitoring, configuration and deactivation listeners
   * together with the start completable. It runs from the emitter's cancellable, which RxJava also
   * invokes when the emitter completes or fails.
   */
  private fun stopSession() {
    Logger.logInfo(TAG, "Session stopped")
    subscriptions?.dispose()
    subscriptions = null
  }


  override fun subscribe(emitter: ObservableEmitter<TrackingEvent>) {

    // Registered before any work starts, so a disposal during setup still clears subscriptions.
    emitter.setCancellable {
      stopSession()
    }

    Logger.logInfo(TAG, "Session started with id ${sessionContext.id}")

    // The start event is written synchronously on the subscribing thread, before any trigger work
    // is scheduled.
    runBlocking { addStartEvent() }

    // Stored in the field first, because onStart adds its listeners through subscriptions rather
    // than through this local.
    val sub = CompositeDisposable().also { subscriptions = it }
    // defer postpones onStart until the completable is subscribed on an io thread. If stateSubject
    // completes, takeUntil completes this early, and the success branch then calls onStop with a
    // null error.
    val start = Completable
      .defer {
        onStart(emitter)
      }
      .takeUntil(stateSubject.ignoreElements())
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())

    // Both outcomes end in onStop: normal completion passes null, and a failure passes the
    // throwable, which later reaches emitter.onError.
    sub.add(start.subscribe({
      onStop(emitter, null)
    }, { e ->
      onStop(
        emitter,
        e
      )
    }))
  }


  /**
   * Shares the instance lock with onStop, so start setup and stop handling never overlap. The
   * returned completable finishes only when all operations are idle, or at once when the producer
   * is not activated.
   */
  @Synchronized
  private fun onStart(emitter: ObservableEmitter<TrackingEvent>): Completable {

    // Only the current configuration is read here; later values are handled by
    // observeTriggerConfiguration.
    val triggerConfiguration = runBlocking {
      configurationRepository.observeTriggerConfiguration().first()
    }

    val isActivated: Boolean = runBlocking { activationInteractor.isActivated() }

    return if (isActivated) {

      runBlocking {
        // The second argument is true when battery optimisation still applies to the app.
        sessionRepository.setEnabled(
          sessionContext.id,
          !permissionRepository.isIgnoringBatteryOptimizations()
        )
      }

      // A running session is no longer near its station.
      emitter.emitSafely(
        TrackingEvent.StopStation(triggerConfiguration.stationMaxWait, featureTogglerRepository.isEnabled())
      )

      // These listeners keep emitting after the returned completable finishes, until stopSession
      // disposes the composite.
      subscriptions?.add(observeMonitoring(emitter))

      subscriptions?.add(observeTriggerConfiguration(emitter))

      subscriptions?.add(observeDeactivation(emitter))

      observeSessionStates()
    } else {
      // When not activated, every trigger including the station is stopped and onStop follows
      // immediately.
      stopTriggers(emitter, triggerConfiguration)
      Completable.complete()
    }
  }

  /**
   * c is null on normal completion. If activation still holds, the triggers are reapplied from the
   * latest configuration, the operations are awaited and the finish reason is saved; the emitter
   * is ended in every case.
   */
  @Synchronized
  private fun onStop(emitter: ObservableEmitter<TrackingEvent>, c: Throwable?) {
    Logger.logInfo(TAG, "Session finished ${sessionContext.createDate} $c")
    val isActivated: Boolean = runBlocking { activationInteractor.isActivated() }
    if (isActivated) {
      val triggerConfiguration = runBlocking {
        configurationRepository.observeTriggerConfiguration().first()
      }
      updateTriggers(emitter, triggerConfiguration)
      // Between sessions the station is a geofence around the last stored location.
      val lastLocation = sessionContext.lastLocation
      if (triggerConfiguration.isStationEnabled && lastLocation != null) {
        emitter.emitSafely(
          TrackingEvent.StartStation(
            lastLocation.coordinate.latitude,
            lastLocation.coordinate.longitude,
            triggerConfiguration.stationLowRadius,
            triggerConfiguration.stationHighRadius,
            triggerConfiguration.stationMaxWait,
            featureTogglerRepository.isEnabled()
          )
        )
      }
      // The four awaits run one after another inside a single runBlocking, so the io thread blocks
      // until each interactor is done before the finish info is written.
      runBlocking {
        creatingOperationInteractor.awaitState()
        sendingOperationInteractor.awaitState()
        receivingOperationInteractor.awaitState()
        extendingOperationInteractor.awaitState()
        if (c == null) {
          sessionRepository.setFinishInfo(
            sessionContext.id,
            creatingOperationInteractor.getResult()
          )
        } else {
          // A throwable without a message is stored with an empty text.
          sessionRepository.setFinishInfo(
            sessionContext.id,
            FinishReason.Exception(c.message ?: "")
          )
        }
      }
    }
    // Errors bypass completeSafely and go straight to onError, so subscribers see the failure.
    if (c == null) {
      emitter.completeSafely()
    } else {
      emitter.onError(c)
    }
  }

  /**
   * The start event carries the current process id and the trigger that opened the session.
   */
  private suspend fun addStartEvent() {
    eventRepository.add(
      Event.Start(processRepository.getCurrentProcess().id, sessionContext.trigger),
      false
    )
  }

  /**
   * Every configuration emission sends a start or a stop for each trigger, so the triggers always
   * follow the latest configuration.
   */
  private fun updateTriggers(emitter: ObservableEmitter<TrackingEvent>, configuration: TriggerConfiguration) {
    // The feature toggle is read once, so every event from one call carries the same flag.
    val isWorkManager = featureTogglerRepository.isEnabled()
    with(configuration) {
      emitter.emitSafely(
        if (isActivityEnabled) TrackingEvent.StartActivity(activities, activityMaxWait, isWorkManager)
        else TrackingEvent.StopActivity(activityMaxWait, isWorkManager)
      )
      emitter.emitSafely(
        if (isActivityEventEnabled) TrackingEvent.StartActivityEvent(activityMaxWait, activityEventInterval)
        else TrackingEvent.StopActivityEvent(activityMaxWait)
      )
      emitter.emitSafely(
        if (isPassiveEnabled) TrackingEvent.StartPassive(passiveMinTime, passiveMinDistance, passiveMaxWait, isWorkManager)
        else TrackingEvent.StopPassive(passiveMaxWait, isWorkManager)
      )
      emitter.emitSafely(
        if (isPassiveFusedEnabled) {
          TrackingEvent.StartPassiveFused(
            passiveFusedPriority,
            passiveFusedInterval,
            passiveFusedMaxUpdateDelay,
            passiveFusedMinUpdateInterval,
            passiveFusedMinUpdateDistance,
            passiveFusedMaxUpdateAge,
            isPassiveFusedAccuracyEnabled,
            passiveFusedMaxWait,
            isWorkManager
          )
        } else {
          TrackingEvent.StopPassiveFused(passiveFusedMaxWait, isWorkManager)
        }
      )
      emitter.emitSafely(if (isRingModeEnabled) TrackingEvent.StartRingMode else TrackingEvent.StopRingMode)
      emitter.emitSafely(
        if (isTimerEnabled) {
          // The timer is started from the time given by geoNetwork's trueDateProvider, which is
          // fetched by blocking the calling thread.
          TrackingEvent.StartTimer(runBlocking { geoNetwork.trueDateProvider.getNow() }, timerDelay, isWorkManager)
        } else {
          TrackingEvent.StopTimer
        }
      )
      // The sleep event is started whatever the configuration says, and the station is left to
      // onStart and onStop.
      emitter.emitSafely(TrackingEvent.StartSleepEvent(sleepEventMaxWait))
    }
  }

  /**
   * Everything is stopped: the producer is no longer activated.
   */
  private fun stopTriggers(emitter: ObservableEmitter<TrackingEvent>, configuration: TriggerConfiguration) {
    // Unlike updateTriggers, this also stops the sleep event and the station.
    val isWorkManager = featureTogglerRepository.isEnabled()
    with(configuration) {
      emitter.emitSafely(TrackingEvent.StopActivity(activityMaxWait, isWorkManager))
      emitter.emitSafely(TrackingEvent.StopActivityEvent(activityMaxWait))
      emitter.emitSafely(TrackingEvent.StopPassive(passiveMaxWait, isWorkManager))
      emitter.emitSafely(TrackingEvent.StopPassiveFused(passiveFusedMaxWait, isWorkManager))
      emitter.emitSafely(TrackingEvent.StopRingMode)
      emitter.emitSafely(TrackingEvent.StopTimer)
      emitter.emitSafely(TrackingEvent.StopSleepEvent(sleepEventMaxWait))
      emitter.emitSafely(TrackingEvent.StopStation(stationMaxWait, isWorkManager))
    }
  }

  /**
   * Each monitoring value becomes a Steps event carrying its date, step count and steps per day.
   */
  private fun observeMonitoring(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return monitoringRepository.getMonitoringFlow()
      .asObservable()
      .map { TrackingEvent.Steps(it.date, it.steps, it.stepsPerDay) }
      .subscribe { emitter.emitSafely(it) }
  }

  /**
   * Every value from the configuration flow calls updateTriggers, so each trigger is restarted or
   * stopped to match it.
   */
  private fun observeTriggerConfiguration(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return configurationRepository.observeTriggerConfiguration()
      .asObservable()
      .subscribe { updateTriggers(emitter, it) }
  }

  /**
   * Any activation event is treated as a deactivation: completing stateSubject ends the wait in
   * subscribe, and then all triggers are stopped using the current configuration.
   */
  private fun observeDeactivation(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return activationInteractor.getActivationEvents()
      .subscribe {
        stateSubject.onComplete()
        stopTriggers(
          emitter,
          runBlocking { configurationRepository.observeTriggerConfiguration().first() }
        )
      }
  }

  // Completes once creating, sending, receiving and extending operations are all idle
  private fun observeSessionStates(): Completable {
    return Observable.combineLatest(
      creatingOperationInteractor.getEnabled()
        .doOnNext { Logger.logInfo(TAG, "Creating (1) state $it") },
      sendingOperationInteractor.getEnabled()
        .doOnNext { Logger.logInfo(TAG, "Sending (2) state $it") },
      receivingOperationInteractor.getEnabled()
        .doOnNext { Logger.logInfo(TAG, "Receiving (3) state $it") },
      extendingOperationInteractor.getEnabled()
        .doOnNext { Logger.logInfo(TAG, "Extending (4) state $it") },
      Function4 { t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean ->
        Logger.logInfo(TAG, "Current session states: $t1 $t2 $t3 $t4")
        // combineLatest emits only after all four sources have emitted. For example, (false, true,
        // false, false) gives false and is filtered out, while (false, false, false, false) gives
        // true, which firstElement takes to complete the session.
        !t1 && !t2 && !t3 && !t4
      }
    )
      .filter { it }
      .firstElement()
      .ignoreElement()
  }
}
