package app.session

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import unnamed.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asObservable

class SessionInteractor(
  private val sessionContext: SessionContext,
  private val geoNetwork: GeoNetwork,
  private val configurationRepository: ConfigurationRepository,
  private val eventRepository: EventRepository,
  private val permissionRepository: PermissionRepository,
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

  private var subscriptions: CompositeDisposable? = null

  // Completed on deactivation, which ends the running session
  private val stateSubject: Subject<Unit> = PublishSubject.create()

  private fun stopSession() {
    Logger.logInfo(TAG, "Session stopped")
    subscriptions?.dispose()
    subscriptions = null
  }


  override fun subscribe(emitter: ObservableEmitter<TrackingEvent>) {

    // Cancelling the downstream disposes every observer of this session, including the one on the
    // session Completable, so onStop is not reached through it.
    emitter.setCancellable {
      stopSession()
    }

    Logger.logInfo(TAG, "Session started with id ${sessionContext.createDate}")

    // The start event is written synchronously, before any trigger event is emitted.
    runBlocking { addStartEvent() }

    val sub = CompositeDisposable().also { subscriptions = it }
    // Deferred so that onStart, with its blocking reads, runs on the io scheduler at subscription
    // time and not on the caller's thread.
    val f1 = Completable
      .defer {
        onStart(emitter)
      }
      .takeUntil(stateSubject.ignoreElements())
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())

    sub.add(f1.subscribe({
      onStop(emitter, null)
    }, { e ->
      onStop(
        emitter,
        e
      )
    }))
  }


  /**
   * Shares this instance's lock with onStop, so the two never interleave.
   */
  @Synchronized
  private fun onStart(emitter: ObservableEmitter<TrackingEvent>): Completable {

    val triggerConfiguration = runBlocking {
      configurationRepository.getTriggerFlow().first()
    }

    val isActivated: Boolean = runBlocking { activationInteractor.isActivated() }

    // When not activated, triggers are stopped and an already complete Completable is returned, so
    // onStop runs at once and only completes the emitter.
    return if (isActivated) {

      runBlocking {
        // The second argument is true when the permission is not granted.
        sessionRepository.startSession(
          sessionContext.createDate,
          !permissionRepository.isPermissionGranted()
        )
      }

      emitter.safeOnNext(TrackingEvent.StartActivity(triggerConfiguration.passiveFusedInterval))
      emitter.safeOnNext(
        TrackingEvent.StartPassive(
          triggerConfiguration.passiveMinTime,
          triggerConfiguration.passiveMinDistance
        )
      )

      emitter.safeOnNext(
        TrackingEvent.StartStation(triggerConfiguration.stationLatitude, featureTogglerRepository.isEnabled())
      )

      // subscriptions is null once stopSession has run, so after a cancel these observers are not
      // added.
      subscriptions?.add(observeCoordinate(emitter))

      subscriptions?.add(observeMonitoring(emitter))

      subscriptions?.add(observeTriggerConfiguration(emitter))

      subscriptions?.add(observeDeactivation(emitter))

      // The session lasts until all four operations report idle.
      observeSessionStates()
    } else {
      stopTriggers(emitter, triggerConfiguration)
      Completable.complete()
    }
  }

  @Synchronized
  private fun onStop(emitter: ObservableEmitter<TrackingEvent>, c: Throwable?) {
    Logger.logInfo(TAG, "Session finished ${sessionContext.createDate} $c")
    val isActivated: Boolean = runBlocking { activationInteractor.isActivated() }
    // Only an activated session restarts activity, passive and alarm tracking and stops the four
    // operations before recording its result.
    if (isActivated) {
      val triggerConfiguration = runBlocking {
        configurationRepository.getTriggerFlow().first()
      }
      emitter.safeOnNext(TrackingEvent.StartActivity(triggerConfiguration.passiveFusedInterval))
      emitter.safeOnNext(
        TrackingEvent.StartPassive(
          triggerConfiguration.passiveMinTime,
          triggerConfiguration.passiveMinDistance
        )
      )
      if (triggerConfiguration.isAlarmEnabled) {
        emitter.safeOnNext(
          TrackingEvent.StartAlarm(
            runBlocking { geoNetwork.serverClock.getNow() },
            triggerConfiguration.alarmInterval,
            featureTogglerRepository.isEnabled()
          )
        )
      }
      runBlocking {
        creatingOperationInteractor.stop()
        sendingOperationInteractor.stop()
        receivingOperationInteractor.stop()
        extendingOperationInteractor.stop()
        if (c == null) {
          sessionRepository.finishSession(
            sessionContext.createDate,
            creatingOperationInteractor.getResult()
          )
        } else {
          // A failure with no message is recorded as an error with an empty text.
          sessionRepository.finishSession(
            sessionContext.createDate,
            SessionResult.Error(c.message ?: "")
          )
        }
      }
    }
    if (c == null) {
      emitter.safeOnComplete()
    } else {
      emitter.onError(c)
    }
  }

  private suspend fun addStartEvent() {
    eventRepository.addEvent(
      Event.Start(
        processRepository.getCurrentProcess().name,
        sessionContext.startReason,
        sessionContext.createDate
      ),
      false
    )
  }

  /**
   * Every configuration emission sends a start or a stop for each of alarm, fused, geofence, wifi
   * and active, so the triggers always follow the latest configuration.
   */
  private fun updateTriggers(emitter: ObservableEmitter<TrackingEvent>, configuration: TriggerConfiguration) {
    emitter.safeOnNext(
      if (configuration.isAlarmEnabled) {
        TrackingEvent.StartAlarm(
          runBlocking { geoNetwork.serverClock.getNow() },
          configuration.alarmInterval,
          featureTogglerRepository.isEnabled()
        )
      } else {
        TrackingEvent.StopAlarm
      }
    )

    emitter.safeOnNext(
      if (configuration.isFusedEnabled) {
        TrackingEvent.StartFused(
          configuration.fusedPriority,
          configuration.fusedInterval,
          featureTogglerRepository.isEnabled()
        )
      } else {
        TrackingEvent.StopFused(configuration.fusedInterval, featureTogglerRepository.isEnabled())
      }
    )

    emitter.safeOnNext(
      if (configuration.isGeofenceEnabled) TrackingEvent.StartGeofence else TrackingEvent.StopGeofence
    )

    emitter.safeOnNext(
      if (configuration.isWifiEnabled) {
        TrackingEvent.StartWifi(
          configuration.wifiScanDelay,
          configuration.wifiScanTimeout,
          configuration.wifiInterval,
          featureTogglerRepository.isEnabled()
        )
      } else {
        TrackingEvent.StopWifi(configuration.wifiInterval, featureTogglerRepository.isEnabled())
      }
    )

    emitter.safeOnNext(
      if (configuration.isActiveEnabled) {
        TrackingEvent.StartActive(
          configuration.activeMode,
          configuration.activeMinTime,
          configuration.activeMaxTime,
          configuration.activeTimeout,
          configuration.activeMinDistance,
          configuration.activeDelay,
          configuration.isActiveHighAccuracy,
          configuration.activeInterval,
          featureTogglerRepository.isEnabled()
        )
      } else {
        TrackingEvent.StopActive(configuration.activeInterval, featureTogglerRepository.isEnabled())
      }
    )
  }

  /**
   * Everything is stopped except station tracking, which is started.
   */
  private fun stopTriggers(emitter: ObservableEmitter<TrackingEvent>, configuration: TriggerConfiguration) {
    emitter.safeOnNext(TrackingEvent.StopActivity(configuration.passiveFusedInterval))
    emitter.safeOnNext(TrackingEvent.StopPassive(configuration.fusedInterval))
    emitter.safeOnNext(TrackingEvent.StopFused(configuration.fusedInterval, featureTogglerRepository.isEnabled()))
    emitter.safeOnNext(TrackingEvent.StopWifi(configuration.wifiInterval, featureTogglerRepository.isEnabled()))
    emitter.safeOnNext(TrackingEvent.StopAlarm)
    emitter.safeOnNext(TrackingEvent.StopGeofence)
    emitter.safeOnNext(
      TrackingEvent.StartStation(configuration.stationLatitude, featureTogglerRepository.isEnabled())
    )
  }

  private fun observeCoordinate(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    // Failed locations are dropped before getOrThrow is reached, so it never throws here.
    return monitoringRepository.getLocationFlow()
      .filter { it.isSuccess }
      .combine(configurationRepository.getTriggerFlow()) { location, configuration ->
        location to configuration
      }
      .asObservable()
      .filter { it.second.isCoordinateEnabled }
      .toFlowable(BackpressureStrategy.LATEST)
      .map { (location, configuration) ->
        TrackingEvent.NewLocation(
          location.getOrThrow().coordinate.latitude,
          location.getOrThrow().coordinate.longitude,
          configuration.coordinateMinAccuracy,
          configuration.coordinateMinDistance,
          configuration.stationLatitude,
          featureTogglerRepository.isEnabled()
        )
      }
      .subscribe { emitter.safeOnNext(it) }
  }

  private fun observeMonitoring(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return monitoringRepository.getMonitoringFlow()
      .asObservable()
      .map { TrackingEvent.Monitoring(it.name, it.value, it.time) }
      .subscribe { emitter.safeOnNext(it) }
  }

  private fun observeTriggerConfiguration(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return configurationRepository.getTriggerFlow()
      .asObservable()
      .subscribe { updateTriggers(emitter, it) }
  }

  private fun observeDeactivation(emitter: ObservableEmitter<TrackingEvent>): Disposable {
    return activationInteractor.observeDeactivation()
      .subscribe {
        // The subject is completed before triggers are stopped, so the session Completable is cut
        // off first.
        stateSubject.onComplete()
        stopTriggers(
          emitter,
          runBlocking { configurationRepository.getTriggerFlow().first() }
        )
      }
  }

  // Completes once creating, sending, receiving and extending operations are all idle
  private fun observeSessionStates(): Completable {
    // combineLatest waits until each of the four states has emitted once.
    return Observable.combineLatest(
      creatingOperationInteractor.observeState()
        .doOnNext { Logger.logInfo(TAG, "Creating (1) state $it") },
      sendingOperationInteractor.observeState()
        .doOnNext { Logger.logInfo(TAG, "Sending (2) state $it") },
      receivingOperationInteractor.observeState()
        .doOnNext { Logger.logInfo(TAG, "Receiving (3) state $it") },
      extendingOperationInteractor.observeState()
        .doOnNext { Logger.logInfo(TAG, "Extending (4) state $it") },
      Function4 { t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean ->
        Logger.logInfo(TAG, "Current session states: $t1 $t2 $t3 $t4")
        // True only when all four report false. For example, states false, true, false, false give
        // false and the session keeps running.
        !t1 && !t2 && !t3 && !t4
      }
    )
      .filter { it }
      .firstElement()
      .ignoreElement()
  }
}
