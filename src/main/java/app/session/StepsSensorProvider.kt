/*
 * Counts steps from the Android step counter sensor, and optionally the step detector, and
 * publishes running totals through putData. startMonitoring restores saved counters, checks the
 * permission and the sensors, then registers listeners on a dedicated HandlerThread.
 * onSensorChanged turns each counter reading into a delta from the last raw value, minus steps the
 * detector already added, and persists the counters. stopMonitoring unregisters the listeners and
 * saves. The shared counters live in fields changed on the sensor thread, and onSensorChanged is
 * synchronized.
 */
package app.session

public class StepsSensorProvider(
    context: android.content.Context,
    private val trueDateProvider: unnamed.TrueDateProvider,
    private val permissionRepository: app.session.PermissionChecker2,
    private val storage: app.session.GeoProducerPreferences
) : app.session.MonitoringProvider<app.session.StepsEntity, app.session.StepsEntity2>(trueDateProvider), android.hardware.SensorEventListener {

    private val appContext: android.content.Context = context

    /**
     * Lifetime total restored from storage and copied, with dailySteps, into every emitted entity.
     */
    private var totalSteps: kotlin.Long = 0

    private var dailySteps: kotlin.Int = 0

    private var monitoringConfig: app.session.MonitoringConfiguration? = null

    /**
     * Resolved on first use; a null result makes startMonitoring throw ManagerNotFoundException.
     */
    private val sensorManager: android.hardware.SensorManager? by lazy { androidx.core.content.ContextCompat.getSystemService(appContext, android.hardware.SensorManager::class.java) }

    /**
     * Started on first access; both sensor listeners deliver their callbacks on this thread's
     * looper.
     */
    private val handlerThread: android.os.HandlerThread by lazy { android.os.HandlerThread(javaClass.simpleName + "Thread").also { it.start() } }

    private var started: java.util.concurrent.atomic.AtomicBoolean = java.util.concurrent.atomic.AtomicBoolean(false)

    // Last raw step counter value, -1 until the first reading is known
    private var stepsAtBoot: kotlin.Long = -1L

    // Steps reported by the step detector since the last step counter reading
    @Volatile
    private var sensorSteps: kotlin.Int = 0

    /**
     * Boot count recorded whenever stepsAtBoot is rebased; UNSET when no boot count has been
     * stored.
     */
    private var stepsBaseline: kotlin.Int = UNSET

    /**
     * Makes the first counter reading after each start run the reboot check before any delta is
     * computed.
     */
    private var firstReading: kotlin.Boolean = true

    /**
     * Read once per instance; Settings.Global.getInt without a default throws
     * SettingNotFoundException if the setting is absent.
     */
    private val bootCount: kotlin.Int by lazy { android.provider.Settings.Global.getInt(appContext.contentResolver, "boot_count") }

    private fun buildStepEvent(id: kotlin.Long, date: java.util.Date): app.session.StepsEntity {
        return app.session.StepsEntity(id, date, totalSteps, dailySteps)
    }

    private fun buildCounterEvent(id: kotlin.Long, date: java.util.Date): app.session.StepsEntity {
        return app.session.StepsEntity(id, date, totalSteps, dailySteps)
    }

    private fun readBootCount(): kotlin.Int {
        return bootCount
    }

    // Without a stored boot count the counter is considered reset when it went below the stored value
    private fun hasRebootedSince(stepsAfterReboot: kotlin.Long): kotlin.Boolean {
        // Compares raw values only when a positive raw value exists but no boot count was stored,
        // e.g. stored 5000 and new reading 120 returns true.
        if (stepsBaseline == UNSET && stepsAtBoot > 0L) {
            return stepsAtBoot > stepsAfterReboot
        }
        // Otherwise a reboot is assumed when the current boot count exceeds the saved one.
        return readBootCount() > stepsBaseline
    }

    /**
     * Zeroes dailySteps whenever today's day-of-year differs from the stored date of the first
     * step.
     */
    private suspend fun resetOnNewDay() {
        val today = trueDateProvider.getCurrentDayOfYear()
        if (today != storage.getDateOfFirstStep()) {
            dailySteps = 0
        }
    }

    @kotlin.jvm.Throws(exceptionClasses = [app.session.MissingPermissionException::class, app.session.SensorNotDefinedException::class, app.session.ManagerNotFoundException::class])
    protected override suspend fun startMonitoring(monitoringConfiguration: app.session.MonitoringConfiguration) {
        // Reset first, so the next counter reading repeats the reboot check even if a later check
        // throws.
        firstReading = true
        monitoringConfig = monitoringConfiguration
        // Permission, then the manager, then the step counter are checked before any counters are
        // loaded.
        if (!permissionRepository.hasActivityRecognitionPermission()) {
            throw app.session.MissingPermissionException(android.Manifest.permission.ACTIVITY_RECOGNITION)
        }
        val manager = sensorManager ?: throw app.session.ManagerNotFoundException(android.hardware.SensorManager::class.java)
        val stepCounter = manager.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_COUNTER) ?: throw app.session.SensorNotDefinedException("android.sensor.step_counter")
        // Restores the values saved by stopMonitoring or by the last counter reading.
        val saved = storage.loadStepCounters()
        totalSteps = saved.stepsTotal
        stepsAtBoot = saved.stepsOffset
        dailySteps = saved.stepsPerDay
        stepsBaseline = saved.bootCounter
        // Marks the counters as loaded, so stopMonitoring never saves zeros over stored values
        // after an early failure.
        started.set(true)
        resetOnNewDay()
        // Emits the restored totals at once, before any sensor reading arrives.
        putData { id, date -> buildCounterEvent(id = id, date = date) }
        manager.registerListener(this, stepCounter, monitoringConfiguration.stepCounterSamplingPeriodUs, android.os.Handler(handlerThread.getLooper()))
        // The detector is optional: a missing one is skipped without error, and it is always
        // registered at SENSOR_DELAY_NORMAL.
        if (monitoringConfiguration.isStepDetectorEnabled) {
            val stepDetector = manager.getDefaultSensor(android.hardware.Sensor.TYPE_STEP_DETECTOR)
            if (stepDetector != null) {
                manager.registerListener(this, stepDetector, android.hardware.SensorManager.SENSOR_DELAY_NORMAL, android.os.Handler(handlerThread.getLooper()))
            }
        }
    }

    protected override suspend fun stopMonitoring() {
        // Removes this listener from every sensor it was registered for.
        sensorManager?.unregisterListener(this)
        if (started.get()) {
            storage.saveStepCounters(totalSteps, stepsAtBoot, dailySteps, stepsBaseline, trueDateProvider.getCurrentDayOfYear())
        }
        // With the config cleared, any callback still in flight returns at once.
        monitoringConfig = null
    }

    protected override fun isConfigValid(monitoringConfiguration: app.session.MonitoringConfiguration): kotlin.Boolean {
        return monitoringConfiguration.isStepsEnabled
    }

    public override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: kotlin.Int) {
    }

    @kotlin.jvm.Synchronized
    public override fun onSensorChanged(event: android.hardware.SensorEvent) {
        val config = monitoringConfig ?: return
        when (event.sensor.type) {
            android.hardware.Sensor.TYPE_STEP_COUNTER -> {
                // runBlocking lets the suspending storage calls run on the sensor thread, which
                // blocks until they finish.
                kotlinx.coroutines.runBlocking { val current = event.values.get(index = 0).toLong()
                if (firstReading) {
                    firstReading = false
                    // With no saved raw value, the current reading becomes the baseline and the
                    // first delta is 0. After a reboot the baseline is 0, so all steps since boot
                    // are counted.
                    if (stepsAtBoot < 0L) {
                        stepsAtBoot = current
                        stepsBaseline = readBootCount()
                    } else if (hasRebootedSince(stepsAfterReboot = current)) {
                        stepsAtBoot = 0L
                        stepsBaseline = readBootCount()
                    }
                }
                resetOnNewDay()
                // Detector steps were already counted, so they are taken off the counter delta
                val diff = (current - stepsAtBoot - sensorSteps)
                sensorSteps = 0
                stepsAtBoot = current
                // Example: stepsAtBoot 1000, current 1030 and sensorSteps 10 give a diff of 20,
                // which is added to both totals. A diff above stepCounterLimit is not emitted, but
                // stepsAtBoot has already advanced, so it is never counted later.
                if (diff <= config.stepCounterLimit) {
                    if (diff > 0L) {
                        totalSteps += diff
                        dailySteps += diff.toInt()
                    }
                    putData { id, date -> buildStepEvent(id = id, date = date) }
                }
                // Saved after every counter reading, including one over the limit, so a restart
                // resumes from the current raw value.
                storage.saveStepCounters(totalSteps, stepsAtBoot, dailySteps, stepsBaseline, trueDateProvider.getCurrentDayOfYear())
            } }
            android.hardware.Sensor.TYPE_STEP_DETECTOR -> {
                // Each detected step is counted at once and remembered in sensorSteps, so the next
                // counter delta does not count it twice.
                totalSteps++
                dailySteps++
                sensorSteps++
                putData { id, date -> buildStepEvent(id = id, date = date) }
            }
        }
    }

    public companion object {

        /**
         * Marks stepsBaseline as having no recorded boot count.
         */
        private const val UNSET: Int = -1
    }
}
