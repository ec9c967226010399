package app.session

import android.content.Intent
import androidx.work.Data
import kotlinx.coroutines.runBlocking
import unnamed.D30
import unnamed.Hm1
import unnamed.am1
import unnamed.dW1
import unnamed.oG1
import unnamed.sF

class SessionManager(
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
	}


	val isStarted: Boolean
		/**
		 * Synchronized like the start methods, so it reads the subscription they set.
		 */
		@Synchronized get() = subscription != null

	/**
	 * Built on the first start request and reused for every later trigger.
	 */
	private val sessionContext by lazy { createSessionContext() }
	private var subscription: D30? = null


	@Synchronized
	fun startFromIntent(intent: Intent): sF {
		return startSession(sessionContext.triggerFromIntent(intent))
	}

	@Synchronized
	fun startFromWork(data: Data): sF {
		return startSession(sessionContext.triggerFromData(data))
	}

	private fun startSession(trigger: Trigger2): sF {
		// Only one session at a time: while a subscription exists, a start request creates nothing
		// new.
		return if (subscription == null) {
			logInfo(TAG, "Start")
			createSession(trigger).E()

		} else {
			logInfo(TAG, "Started")
			sF.k()
		}
	}

	private fun createSession(trigger: Trigger2): oG1<TrackingEvent> {
		logInfo(TAG, "Create session by ${trigger}")
		return oG1.i0<TrackingEvent>().also { subject ->
			subscription?.a()
			subscription = am1.k { createSessionSource(trigger) }
				.Y(dW1.b())
				.M(dW1.b())
				.V({ handleTask(subject, it) }, { error -> handleError(subject, error) }, { resetSession(subject) })
		}
	}


	// Resolves the session context for the trigger and emits its tasks, or nothing if there is no context.
	private fun createSessionSource(trigger: Trigger2): Hm1<TrackingEvent> {
		// runBlocking holds the calling thread until the suspend lookup returns.
		return runBlocking { processInteractor.createSessionContext(trigger) }
			?.run {
				SdkHolder.createSdk().sessionComponent()
					.interactorFactory(InteractorFactory2(this))
					.build()
					.tasks()
					.let { am1.j(it) }
			} ?: am1.v()
	}


	private fun handleError(subject: oG1<TrackingEvent>, error: Throwable) {
		logThrowable(TAG, error)
		// Clearing the subscription lets the next start build a new session instead of logging
		// "Started".
		subscription = null
		subject.b()
	}


	private fun resetSession(subject: oG1<TrackingEvent>) {
		subscription = null
		subject.b()
	}


	private fun handleTask(subject: oG1<TrackingEvent>, task: TrackingEvent) {
		// Steps events are logged only while a listener exists; every other task is always logged.
		if (task !is TrackingEvent.Steps2 || listenerManager.hasListener()) {
			logInfo(TAG, "New task $task")
		}

		// Managers act on the task before subject observers receive it.
		dispatchTask(task)
		subject.f(task)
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
			unsubscribe(task.isWorkManagerFeatureOn, task.maxWaitValue)
			subscribe(task)
		}

		is TrackingEvent.StopStation -> stationManager.unsubscribe(
			task.isWorkManagerFeatureOn,
			task.maxWaitValue
		)

		is TrackingEvent.StartSleepEvent -> sleepEventManager.subscribe(task)

		is TrackingEvent.StopSleepEvent -> sleepEventManager.unsubscribe(task)

		is TrackingEvent.Steps2 -> listenerManager.sendUpdate(task)

		is TrackingEvent.StartActivityEvent -> activityEventManager.subscribe(task)

		is TrackingEvent.StopActivityEvent -> activityEventManager.unsubscribe(task)
	}

	private fun createSessionContext(): SessionContextHolder {
		return SessionContextHolder()
	}
}
