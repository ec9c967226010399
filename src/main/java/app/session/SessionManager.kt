package app.session

import android.content.Intent
import androidx.work.Data
import kotlinx.coroutines.runBlocking
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import unnamed.Logger5.logInfo
import unnamed.Logger5.logThrowable
import org.nordatra.geo.producer.domain.model.session.Trigger as Trigger2

internal class SessionManager(
	private val processInteractor: ProcessInteractor,
	private val timerManager: TimerManager,
	private val activityManager: ActivityRecognitionManager,
	private val ringModeManager: RingModeManager,
	private val stationManager: StationManager,
	private val passiveManager: PassiveLocationManager,
	private val passiveFusedManager: PassiveFusedManager,
	private val sleepEventManager: SleepEventManager,
	private val activityEventManager: ActivityEventManager,
	private val listenerManager: ListenerManager
) {

	companion object {

		private const val TAG = "SessionManager"

		private const val KEY_START_REALTIME = "KeyStartRealtime"
	}


	/**
	 * Synchronized like the start methods, so it reads the subscription they set.
	 */
	@Synchronized
	fun isStarted(): Boolean = subscription != null

	/**
	 * Built on the first start request and reused for every later trigger.
	 */
	private val sessionContext by lazy { createSessionContext() }
	private var subscription: Disposable? = null


	@Synchronized
	fun startFromIntent(intent: Intent?): Completable {
		return startSession(
			sessionContext.triggerFromIntent(intent),
			intent?.getBooleanExtra(KEY_START_REALTIME, false) ?: false
		)
	}

	@Synchronized
	fun startFromWork(data: Data): Completable {
		return startSession(sessionContext.triggerFromData(data), data.getBoolean(KEY_START_REALTIME, false))
	}

	/**
	 * The session is created when the caller subscribes, so the caller sees every event and the end
	 * of the session it asked for.
	 */
	private fun startSession(trigger: Trigger2, startRealtime: Boolean): Completable = Completable.defer {
		synchronized(this) {
			// Only one session at a time: while a subscription exists, a start request creates nothing
			// new.
			if (subscription == null) {
				logInfo(TAG, "Start")
				createSession(trigger, startRealtime).ignoreElements()

			} else {
				logInfo(TAG, "Started")
				Completable.complete()
			}
		}
	}

	private fun createSession(trigger: Trigger2, startRealtime: Boolean): PublishSubject<TrackingEvent> {
		logInfo(TAG, "Create session by ${trigger}")
		return PublishSubject.create<TrackingEvent>().also { subject ->
			subscription?.dispose()
			// Set on subscribe, before the source can end and clear it on another thread.
			Observable.defer { createSessionSource(trigger, startRealtime) }
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.doOnSubscribe { subscription = it }
				.subscribe({ handleTask(subject, it) }, { error -> handleError(subject, error) }, { resetSession(subject) })
		}
	}


	// Resolves the session context for the trigger and emits its tasks, or nothing if there is no context.
	private fun createSessionSource(trigger: Trigger2, startRealtime: Boolean): ObservableSource<TrackingEvent> {
		// runBlocking holds the calling thread until the suspend lookup returns.
		return runBlocking { processInteractor.createSessionContext(trigger) }
			?.run {
				// A start that asks for realtime sends every location of the session.
				active = startRealtime
				SdkHolder.createSdk().sessionComponent()
					.interactorFactory(InteractorFactory2(this))
					.build()
					.tasks()
					.let { Observable.create(it) }
			} ?: Observable.empty()
	}


	private fun handleError(subject: PublishSubject<TrackingEvent>, error: Throwable) {
		logThrowable(TAG, error)
		// Clearing the subscription lets the next start build a new session instead of logging
		// "Started".
		subscription = null
		subject.onComplete()
	}


	private fun resetSession(subject: PublishSubject<TrackingEvent>) {
		subscription = null
		subject.onComplete()
	}


	private fun handleTask(subject: PublishSubject<TrackingEvent>, task: TrackingEvent) {
		// Steps events are logged only while a listener exists; every other task is always logged.
		if (task !is TrackingEvent.Steps || listenerManager.hasListener()) {
			logInfo(TAG, "New task $task")
		}

		// Managers act on the task before subject observers receive it.
		dispatchTask(task)
		subject.onNext(task)
	}

	/**
	 * No else branch, so each TrackingEvent subtype needs its own case here.
	 */
	private fun dispatchTask(task: TrackingEvent) = when (task) {

		is TrackingEvent.StartTimer -> timerManager.subscribe(task)

		is TrackingEvent.StopTimer -> timerManager.unsubscribe()

		is TrackingEvent.StartActivity -> activityManager.subscribe(task)

		is TrackingEvent.StopActivity -> activityManager.unsubscribe(task)

		is TrackingEvent.StartRingMode -> ringModeManager.subscribe()

		is TrackingEvent.StopRingMode -> ringModeManager.unsubscribe()

		is TrackingEvent.StartPassive -> passiveManager.subscribe(task)

		is TrackingEvent.StartPassiveFused -> passiveFusedManager.subscribe(task)

		is TrackingEvent.StopPassive -> passiveManager.unsubscribe(task)

		is TrackingEvent.StopPassiveFused -> passiveFusedManager.unsubscribe(task)

		is TrackingEvent.StartStation -> stationManager.run {
			// Unsubscribing first means a repeated StartStation subscribes from a cleared state.
			unsubscribe(task.isWorkManagerFeatureEnabled, task.maxWait)
			subscribe(task)
		}

		is TrackingEvent.StopStation -> stationManager.unsubscribe(
			task.isWorkManagerFeatureEnabled,
			task.maxWait
		)

		is TrackingEvent.StartSleepEvent -> sleepEventManager.subscribe(task)

		is TrackingEvent.StopSleepEvent -> sleepEventManager.unsubscribe(task)

		is TrackingEvent.Steps -> listenerManager.sendUpdate(task)

		is TrackingEvent.StartActivityEvent -> activityEventManager.subscribe(task)

		is TrackingEvent.StopActivityEvent -> activityEventManager.unsubscribe(task)
	}

	private fun createSessionContext(): SessionContextHolder {
		return SessionContextHolder()
	}
}
