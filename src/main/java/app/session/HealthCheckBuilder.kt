/*
 * Computes a health-check status for a session by comparing sensor readings saved at the end of
 * the previous session with readings gathered during a short monitoring run. build reads the
 * confidence configuration, loads the previous session end, starts monitoring, waits, stops it and
 * reads the latest state. Then, for each sensor kind with enough samples, it calls check methods
 * that write flags, measured deltas and reasons into the instance fields. createConfidenceCheck
 * adds trigger, sleep and wifi terms to a weighted score and packs every field into a Confidence
 * result, so the check methods must run before it.
 */
package app.session

import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

@Suppress("MagicNumber")
class HealthCheckBuilder(
    private val configurationRepository: ConfigurationRepository,
    private val sleepEventRepository: SleepEventRepository,
    private val monitoringRepository: MonitoringRepository,
    private val sessionRepository: SessionRepository
) {
    /**
     * Counts the sensor kinds compared in build and divides sensorsWeight in
     * createConfidenceCheck; build returns NotEnoughData instead of reaching that division while
     * it is zero or less.
     */
    private var changeCount = 0
    /**
     * Each flag is 0 or 1 and is set by the check method for its sensor; createConfidenceCheck
     * sums all six and multiplies the sum by defaultWeight.
     */
    private var gyroscopeChanged = 0
    private var currentGyroscopeChanged = 0
    private var accelerometerChanged = 0
    private var currentAccelerometerChanged = 0
    private var magnetometerChanged = 0
    private var currentMagnetometerChanged = 0

    /**
     * -1f marks a delta that was not measured. The short-circuit checks stop at the first axis
     * over its level, so with an X shift of 7 against a staticGyroscope of 5, gyroscopeShiftI and
     * gyroscopeShiftJ keep -1. checkCurrentGyroscope measures all six of its span and median
     * values whenever it runs.
     */
    private var gyroscopeShiftH = -1f
    private var gyroscopeShiftI = -1f
    private var gyroscopeShiftJ = -1f
    private var currentGyroscopeSpanH = -1f
    private var currentGyroscopeSpanI = -1f
    private var currentGyroscopeSpanJ = -1f
    private var gyroscopeMedianDeltaH = -1f
    private var gyroscopeMedianDeltaI = -1f
    private var gyroscopeMedianDeltaJ = -1f

    private var currentAccelerometerSpanH = -1f
    private var currentAccelerometerSpanI = -1f
    private var currentAccelerometerSpanJ = -1f
    private var accelerometerMedianDeltaH = -1f
    private var accelerometerMedianDeltaI = -1f
    private var accelerometerMedianDeltaJ = -1f

    private var currentMagnetometerSpanH = -1f
    private var currentMagnetometerSpanI = -1f
    private var currentMagnetometerSpanJ = -1f
    private var magnetometerMedianDeltaH = -1f
    private var magnetometerMedianDeltaI = -1f
    private var magnetometerMedianDeltaJ = -1f

    /**
     * Reasons are appended in the order the checks run, and one reason can appear more than once:
     * checkCurrentGyroscope may add CURRENT_GYROSCOPE_IS_CHANGED up to six times.
     */
    private val changes = mutableListOf<HealthCheckStatus.Confidence.Reason>()

    suspend fun build(
        sessionContext: SessionContext
    ): HealthCheckStatus {
        // first() takes the current configuration value once rather than keeping the flow
        // collected.
        val healthCheckConfiguration = configurationRepository.observeConfidenceConfiguration().first()
        if (!healthCheckConfiguration.isCheckEnabledFlag) {
            return HealthCheckStatus.Disabled
        }

        // A missing session end and one without locationRef both yield NoPreviousSession before
        // monitoring starts, so no sensors are started in those cases.
        val previousSessionSensorSnapshot = sessionRepository.getSessionEnd(
            date = sessionContext.createDate - 1
        ) ?: return HealthCheckStatus.NoPreviousSession

        val previousSessionLocation = previousSessionSensorSnapshot.locationRef
        if (previousSessionLocation == null) {
            return HealthCheckStatus.NoPreviousSession
        }

        // This configuration is the one later passed to getLatestMonitoringState; onStart reads
        // the configuration again for start.
        val monitoringConfiguration = configurationRepository.observeMonitoringConfiguration().first()

        // The state flow serves only to wait for a first state; the snapshot that is scored comes
        // from getLatestMonitoringState.
        val monitoringStateFlow = monitoringRepository.getStateFlowSource()

        monitoringStateFlow
            .onStart {
                val monitoringConfigurationForStart = configurationRepository.observeMonitoringConfiguration().first()
                monitoringRepository.start(monitoringConfigurationForStart, false)
            }
            .flowOn(Dispatchers.IO)
            .first()

        // first() returns with the state current once start has run. The wait and the stop then
        // follow, and the latest state is read after stop.
        delay(healthCheckConfiguration.observeSensorTime)
        monitoringRepository.stop()

        // Both the previous and the current list must hold at least minLevel samples. With
        // minSizeLevel 3, two previous gyroscope labels and ten current samples skip the gyroscope
        // block. A level of zero lets empty lists through, and first() or last() on them throws
        // NoSuchElementException.
        val minLevel = healthCheckConfiguration.minSizeLevel

        val latestMonitoringStateSnapshot = monitoringRepository.getLatestMonitoringState(
            monitoringConfiguration = monitoringConfiguration
        )

        // labels holds the previous GyroscopeSample list and pairs with gyroscopes. This block
        // runs two checks: checkGyroscopeChange sets gyroscopeChanged and checkCurrentGyroscope
        // sets currentGyroscopeChanged, filling the two flags this sensor kind is weighted for.
        if (previousSessionSensorSnapshot.labels.size >= minLevel &&
            (latestMonitoringStateSnapshot.gyroscopes.size >= minLevel)
        ) {
            changeCount += 1
            checkGyroscopeChange(
                previousSessionSensorSnapshot.labels,
                latestMonitoringStateSnapshot.gyroscopes,
                healthCheckConfiguration
            )

            checkCurrentGyroscope(
                previousSessionSensorSnapshot.labels,
                latestMonitoringStateSnapshot.gyroscopes,
                healthCheckConfiguration
            )
        }

        // pages holds the previous accelerometer samples; one call to checkAccelerometerChange
        // sets both accelerometer flags.
        if (previousSessionSensorSnapshot.pages.size >= minLevel &&
            (latestMonitoringStateSnapshot.accelerometers.size >= minLevel)
        ) {
            changeCount += 1
            checkAccelerometerChange(
                previousSessionSensorSnapshot.pages,
                latestMonitoringStateSnapshot.accelerometers,
                healthCheckConfiguration
            )
        }

        // sections holds the previous magnetic samples and pairs with magnetics;
        // checkMagnetometerChange sets both magnetometer flags.
        if (previousSessionSensorSnapshot.sections.size >= minLevel &&
            (latestMonitoringStateSnapshot.magnetics.size >= minLevel)
        ) {
            changeCount += 1
            checkMagnetometerChange(
                previousSessionSensorSnapshot.sections,
                latestMonitoringStateSnapshot.magnetics,
                healthCheckConfiguration
            )
        }

        // Reached when no sensor kind had enough samples on both sides; the counts show which side
        // fell short, and previousLandscapeCount carries the pages size.
        if (changeCount <= 0) {
            return HealthCheckStatus.NotEnoughData(
                previousLandscapeCount = previousSessionSensorSnapshot.pages.size,
                previousGyroscopeCount = previousSessionSensorSnapshot.labels.size,
                previousMagnetometerCount = previousSessionSensorSnapshot.sections.size,

                actualAccelerometerCount = latestMonitoringStateSnapshot.accelerometers.size,
                actualGyroscopeCount = latestMonitoringStateSnapshot.gyroscopes.size,
                actualMagnetometerCount = latestMonitoringStateSnapshot.magnetics.size,
                requiredMinSizeCount = healthCheckConfiguration.minSizeLevel
            )
        }

        // Only reached with changeCount above zero, so the divisor of defaultWeight is nonzero.
        return createConfidenceCheck(
            sessionContext,
            healthCheckConfiguration,
            previousSessionSensorSnapshot,
            latestMonitoringStateSnapshot
        )
    }

    /**
     * Returns the sleep terms in the order (flag, weight, code) that createConfidenceCheck
     * destructures. With an event, flag is reasonWeightLevel and weight is sleepingWeight. Without
     * one, flag doubles and weight and code stay 0, so a reasonWeightLevel of 10 gives 10 with an
     * event and 20 without.
     */
    private suspend fun checkSleep(healthCheckConfiguration: ConfidenceConfiguration): Triple<Float, Float, Int> {
        var sleepConfidenceCode = 0

        val sleepingWeight: Float
        val sleepingFlag: Float

        val latestSleepingEvent = sleepEventRepository.getLatest(healthCheckConfiguration.sleepingTrueDateDelta)
        if (latestSleepingEvent != null) {
            sleepingFlag = healthCheckConfiguration.reasonWeightLevel
            sleepingWeight = healthCheckConfiguration.sleepingWeight

            // The test is strictly less than, so a score equal to sleepingConfidence still gives
            // code 1.
            sleepConfidenceCode = if (latestSleepingEvent.confidenceScore < healthCheckConfiguration.sleepingConfidence) {
                0
            } else 1
        } else {
            sleepingFlag = healthCheckConfiguration.reasonWeightLevel * 2f
            sleepingWeight = 0f
        }

        return Triple(sleepingFlag, sleepingWeight, sleepConfidenceCode)
    }

    /**
     * Builds the score from the six sensor flags, the trigger code times the sleep flag, the sleep
     * code times the sleep weight and the wifi code times the wifi weight. triggerCode and
     * checkWifiSame may append reasons to changes before the list is passed on.
     */
    private suspend fun createConfidenceCheck(
        sessionContext: SessionContext,
        healthCheckConfiguration: ConfidenceConfiguration,
        previousSessionSensorSnapshot: SessionEndEvent,
        latestMonitoringStateSnapshot: MonitoringState
    ): HealthCheckStatus.Confidence {
        // A Timer trigger gives 0, which drops the sleepingFlag term entirely; any other trigger
        // gives 1.
        val reasonConfidenceCode = triggerCode(sessionContext.active)
        val (sleepingFlag, sleepingWeight, sleepConfidenceCode) = checkSleep(healthCheckConfiguration)
        val (wifiWeight, wifiCode) = checkWifiSame(
            healthCheckConfiguration,
            latestMonitoringStateSnapshot,
            previousSessionSensorSnapshot
        )

        // sensorsWeight is split over changeCount * 2 flags, two per compared sensor kind, so all
        // flags set add up to sensorsWeight. Example: sensorsWeight 60 and changeCount 3 give 10
        // per flag. Four flags, a non-timer trigger with sleepingFlag 10 and sleep code 1 with
        // sleepingWeight 15 give 40 + 10 + 15 = 65. A matching wifi with wifiWeight 20 lifts
        // result to 85.
        val defaultWeight = (healthCheckConfiguration.sensorsWeight) / (changeCount * 2f)
        // the sensor and sleep part is truncated to an integer before the wifi part is added
        var result = (
            (
                gyroscopeChanged +
                    currentGyroscopeChanged +
                    accelerometerChanged +
                    currentAccelerometerChanged +
                    magnetometerChanged +
                    currentMagnetometerChanged
                ) * defaultWeight +
                reasonConfidenceCode * sleepingFlag +
                sleepConfidenceCode * sleepingWeight
            ).toInt()
        result += wifiCode * wifiWeight

        val startMonitoringConfidence = healthCheckConfiguration.startMonitoringConfidence
        // The comparison is strictly greater, so a result equal to startMonitoringConfidence gives
        // false; with a level of 85, the example above would not start monitoring.
        val startMonitoring = result > healthCheckConfiguration.startMonitoringConfidence

        // The arguments are positional, so their order here must match the Confidence constructor.
        return HealthCheckStatus.Confidence(
            changeCount,
            changes,
            reasonConfidenceCode,
            sleepingFlag,
            sleepConfidenceCode,
            sleepingWeight,
            wifiCode, wifiWeight,
            gyroscopeChanged,
            currentGyroscopeChanged,
            accelerometerChanged,
            currentAccelerometerChanged,
            magnetometerChanged,
            currentMagnetometerChanged,
            defaultWeight,
            gyroscopeShiftH,
            gyroscopeShiftI,
            gyroscopeShiftJ,
            currentGyroscopeSpanH,
            currentGyroscopeSpanI,
            currentGyroscopeSpanJ,
            gyroscopeMedianDeltaH,
            gyroscopeMedianDeltaI,
            gyroscopeMedianDeltaJ,
            currentAccelerometerSpanH,
            currentAccelerometerSpanI,
            currentAccelerometerSpanJ,
            accelerometerMedianDeltaH,
            accelerometerMedianDeltaI,
            accelerometerMedianDeltaJ,
            currentMagnetometerSpanH,
            currentMagnetometerSpanI,
            currentMagnetometerSpanJ,
            magnetometerMedianDeltaH,
            magnetometerMedianDeltaI,
            magnetometerMedianDeltaJ,
            result,
            startMonitoringConfidence,
            startMonitoring.toString() == "true"
        )
    }

    /**
     * compares previous and current wifi networks and returns the wifi weight with the match code
     */
    private fun checkWifiSame(
        healthCheckConfiguration: ConfidenceConfiguration,
        latestMonitoringStateSnapshot: MonitoringState,
        previousSessionSensorSnapshot: SessionEndEvent
    ): Pair<Int, Int> {
        var checkCode = 0

        // The current network is the first of the new state's wifis and the previous one is the
        // last of the saved state's wifis; only their macAddress values are compared.
        val actualNetwork = latestMonitoringStateSnapshot.wifis.firstOrNull()
        val previousNetwork = previousSessionSensorSnapshot.monitoringState.wifis.lastOrNull()

        // An empty list on either side gives null and leaves the code at 0. The weight is returned
        // either way and only counts through wifiCode * wifiWeight.
        if (actualNetwork != null && previousNetwork != null && actualNetwork.macAddress == previousNetwork.macAddress) {
            changes.add(HealthCheckStatus.Confidence.Reason.WIFI_IS_SAME_TO_PREVIOUS)
            checkCode = 1
        }
        return Pair(healthCheckConfiguration.wifiWeight, checkCode)
    }

    private fun checkGyroscopeChange(
        previousGyroscopeSnapshots: List<GyroscopeSample>,
        actualGyroscopeSnapshots: List<GyroscopeSample>,
        healthCheckConfiguration: ConfidenceConfiguration
    ) {
        // Compares the first previous sample with the last current one, axis by axis in X, Y, Z
        // order, stopping at the first shift that reaches staticGyroscope. Example: with
        // staticGyroscope 5, previous x 10 and current x 12 give a shift of 2, so Y is tried next.
        // A Y shift of 6 sets the flag, Z is never measured, and at most one reason is added.
        val firstPrevAngles = previousGyroscopeSnapshots.first()
        val lastNextAngles = actualGyroscopeSnapshots.last()

        gyroscopeShiftH = abs(lastNextAngles.x - firstPrevAngles.x)
        if (gyroscopeShiftH >= healthCheckConfiguration.staticGyroscope) {
            changes.add(HealthCheckStatus.Confidence.Reason.GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS)
            gyroscopeChanged = 1
        } else {
            gyroscopeShiftI = abs(lastNextAngles.y - firstPrevAngles.y)
            if (gyroscopeShiftI >= healthCheckConfiguration.staticGyroscope) {
                changes.add(HealthCheckStatus.Confidence.Reason.GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS)
                gyroscopeChanged = 1
            } else {
                gyroscopeShiftJ = abs(lastNextAngles.z - firstPrevAngles.z)
                if (gyroscopeShiftJ >= healthCheckConfiguration.staticGyroscope) {
                    changes.add(HealthCheckStatus.Confidence.Reason.GYROSCOPE_WAS_CHANGED_FROM_PREVIOUS)
                    gyroscopeChanged = 1
                }
            }
        }
    }

    private fun checkMagnetometerChange(
        previousMagnetometerSnapshots: List<MagneticSample>,
        actualMagnetometerSnapshots: List<MagneticSample>,
        healthCheckConfiguration: ConfidenceConfiguration
    ) {
        // The X values are mapped eagerly because both parts below need them. The Y and Z lists
        // are lazy: they are built only when an earlier axis stays under its level, and the cached
        // value is reused by the span checks.
        val firstAngles = actualMagnetometerSnapshots.map { it.x }
        val actualAnglesY = lazy { actualMagnetometerSnapshots.map { it.y } }
        val actualAnglesZ = lazy { actualMagnetometerSnapshots.map { it.z } }

        val previousAnglesI = previousMagnetometerSnapshots.map { it.x }
        // The first part compares per-axis medians with the previous session and stops at the
        // first difference that reaches magnetometerDifferenceFromPreviousLevel. Example: current
        // X values 1, 2, 3 against previous 4, 5, 6 give medians 2 and 5 and a delta of 3.
        magnetometerMedianDeltaH = abs(
            firstAngles.median() - previousAnglesI.median()
        )
        magnetometerChanged = if (magnetometerMedianDeltaH >= healthCheckConfiguration.magnetometerDifferenceFromPreviousLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS)
            1
        } else {
            // need to compare Y angle
            val previousAnglesII = previousMagnetometerSnapshots.map { it.y }
            magnetometerMedianDeltaI = abs(
                actualAnglesY.value.median() - previousAnglesII.median()
            )

            if (magnetometerMedianDeltaI >= healthCheckConfiguration.magnetometerDifferenceFromPreviousLevel) {
                changes.add(HealthCheckStatus.Confidence.Reason.MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS)
                1
            } else {
                // need to compare z angle
                val previousAnglesIII = previousMagnetometerSnapshots.map { it.z }
                magnetometerMedianDeltaJ = abs(
                    actualAnglesZ.value.median() - previousAnglesIII.median()
                )

                if (magnetometerMedianDeltaJ >= healthCheckConfiguration.magnetometerDifferenceFromPreviousLevel) {
                    changes.add(HealthCheckStatus.Confidence.Reason.MAGNETOMETER_WAS_CHANGED_FROM_PREVIOUS)
                    1
                } else 0
            }
        }

        // compare values
        var magnetometerCurrentSpanChanged = false
        // The second part measures how far each axis moved within the current run, as the absolute
        // difference of the last and first values. It stops at the first axis reaching
        // magnetometerCurrentDifferenceLevel and adds one CURRENT_MAGNETOMETER_IS_CHANGED reason
        // if any axis did.
        currentMagnetometerSpanH = abs(
            firstAngles.last() - firstAngles.first()
        )
        if (currentMagnetometerSpanH >= healthCheckConfiguration.magnetometerCurrentDifferenceLevel) {
            magnetometerCurrentSpanChanged = true
        } else {
            currentMagnetometerSpanI = abs(
                actualAnglesY.value.last() - actualAnglesY.value.first()
            )
            if (currentMagnetometerSpanI >= healthCheckConfiguration.magnetometerCurrentDifferenceLevel) {
                magnetometerCurrentSpanChanged = true
            } else {
                currentMagnetometerSpanJ = abs(
                    actualAnglesZ.value.last() - actualAnglesZ.value.first()
                )
                if (currentMagnetometerSpanJ >= healthCheckConfiguration.magnetometerCurrentDifferenceLevel) {
                    magnetometerCurrentSpanChanged = true
                }
            }
        }

        currentMagnetometerChanged = if (magnetometerCurrentSpanChanged) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_MAGNETOMETER_IS_CHANGED)
            1
        } else 0
    }

    private fun checkCurrentGyroscope(
        previousGyroscopeSnapshots: List<GyroscopeSample>,
        actualGyroscopeSnapshots: List<GyroscopeSample>,
        healthCheckConfiguration: ConfidenceConfiguration
    ) {
        // Unlike the other checks, all six comparisons here run: three spans within the current
        // run against gyroscopeCurrentDifferenceLevel and three median deltas against
        // gyroscopeDifferenceFromPreviousLevel. Each passing comparison adds a reason, but the
        // flag stays 1, so one pass or six score the same.
        val firstAngles = actualGyroscopeSnapshots.map { it.x }
        currentGyroscopeSpanH = abs(
            firstAngles.last() - firstAngles.first()
        )
        if (currentGyroscopeSpanH >= healthCheckConfiguration.gyroscopeCurrentDifferenceLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }

        val secondAngles = actualGyroscopeSnapshots.map { it.y }
        currentGyroscopeSpanI = abs(
            secondAngles.last() - secondAngles.first()
        )
        if (currentGyroscopeSpanI >= healthCheckConfiguration.gyroscopeCurrentDifferenceLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }

        val thirdAngles = actualGyroscopeSnapshots.map { it.z }
        currentGyroscopeSpanJ = abs(
            thirdAngles.last() - thirdAngles.first()
        )
        if (currentGyroscopeSpanJ >= healthCheckConfiguration.gyroscopeCurrentDifferenceLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }

        // These median deltas against the previous session set currentGyroscopeChanged, not
        // gyroscopeChanged, which checkGyroscopeChange sets.
        val firstPrevAngles = previousGyroscopeSnapshots.map { it.x }
        gyroscopeMedianDeltaH = abs(
            firstAngles.median() - firstPrevAngles.median()
        )
        if (gyroscopeMedianDeltaH >= healthCheckConfiguration.gyroscopeDifferenceFromPreviousLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }

        val secondPrevAngles = previousGyroscopeSnapshots.map { it.y }
        gyroscopeMedianDeltaI = abs(
            secondAngles.median() - secondPrevAngles.median()
        )
        if (gyroscopeMedianDeltaI >= healthCheckConfiguration.gyroscopeDifferenceFromPreviousLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }

        val thirdPrevAngles = previousGyroscopeSnapshots.map { it.z }
        gyroscopeMedianDeltaJ = abs(
            thirdAngles.median() - thirdPrevAngles.median()
        )
        if (gyroscopeMedianDeltaJ >= healthCheckConfiguration.gyroscopeDifferenceFromPreviousLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_GYROSCOPE_IS_CHANGED)
            currentGyroscopeChanged = 1
        }
    }

    private fun checkAccelerometerChange(
        previousAccelerometerSnapshots: List<Accelerometer>,
        actualAccelerometerSnapshots: List<Accelerometer>,
        healthCheckConfiguration: ConfidenceConfiguration
    ) {
        // Follows the same two-part scheme as the magnetometer check, using the accelerometer
        // levels. Median deltas from the previous session short-circuit over X, Y and Z for
        // accelerometerChanged, and spans within the current run do the same for
        // currentAccelerometerChanged.
        val firstAngles = actualAccelerometerSnapshots.map { it.x }
        val secondAngles = lazy { actualAccelerometerSnapshots.map { it.y } }
        val thirdAngles = lazy { actualAccelerometerSnapshots.map { it.z } }

        val firstPrevAngles = previousAccelerometerSnapshots.map { it.x }
        accelerometerMedianDeltaH = abs(
            firstAngles.median() - firstPrevAngles.median()
        )
        accelerometerChanged = if (accelerometerMedianDeltaH >= healthCheckConfiguration.accelerometerDifferenceFromPreviousLevel) {
            changes.add(HealthCheckStatus.Confidence.Reason.ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS)
            1
        } else {
            // need to compare Y angle
            val secondPrevAngles = previousAccelerometerSnapshots.map { it.y }
            accelerometerMedianDeltaI = abs(
                secondAngles.value.median() - secondPrevAngles.median()
            )

            if (accelerometerMedianDeltaI >= healthCheckConfiguration.accelerometerDifferenceFromPreviousLevel) {
                changes.add(HealthCheckStatus.Confidence.Reason.ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS)
                1
            } else {
                // need to compare z angle
                val thirdPrevAngles = previousAccelerometerSnapshots.map { it.z }
                accelerometerMedianDeltaJ = abs(
                    thirdAngles.value.median() - thirdPrevAngles.median()
                )
                if (accelerometerMedianDeltaJ >= healthCheckConfiguration.accelerometerDifferenceFromPreviousLevel) {
                    changes.add(HealthCheckStatus.Confidence.Reason.ACCELEROMETER_WAS_CHANGED_FROM_PREVIOUS)
                    1
                } else 0
            }
        }

        // compare values
        var accelerometerSpanChanged = false
        // Example: with a level of 0.5 and X values running from 9.7 to 9.9, the span of 0.2 falls
        // short, so the Y span is measured next.
        currentAccelerometerSpanH = abs(
            firstAngles.last() - firstAngles.first()
        )
        if (currentAccelerometerSpanH >= healthCheckConfiguration.accelerometerCurrentDifferenceLevel) {
            accelerometerSpanChanged = true
        } else {
            currentAccelerometerSpanI = abs(
                secondAngles.value.last() - secondAngles.value.first()
            )
            if (currentAccelerometerSpanI >= healthCheckConfiguration.accelerometerCurrentDifferenceLevel) {
                accelerometerSpanChanged = true
            } else {
                currentAccelerometerSpanJ = abs(
                    thirdAngles.value.last() - thirdAngles.value.first()
                )
                if (currentAccelerometerSpanJ >= healthCheckConfiguration.accelerometerCurrentDifferenceLevel) {
                    accelerometerSpanChanged = true
                }
            }
        }

        currentAccelerometerChanged = if (accelerometerSpanChanged) {
            changes.add(HealthCheckStatus.Confidence.Reason.CURRENT_ACCELEROMETER_IS_CHANGED)
            1
        } else 0
    }

    /**
     * Adds REASON_IS_TIMER only for a Timer trigger and returns the multiplier that
     * createConfidenceCheck applies to sleepingFlag.
     */
    private fun triggerCode(trigger: Trigger): Int {
        return if (trigger is Trigger.Timer) {
            changes.add(HealthCheckStatus.Confidence.Reason.REASON_IS_TIMER)
            0
        } else 1
    }

    /**
     * Read from the sorted values. For an even size the two middle entries are averaged; for size
     * 4 that is indices 1 and 2, and for size 5 it is index 2 alone. An empty list takes the even
     * branch and reads index -1, which throws IndexOutOfBoundsException.
     */
    private fun List<Float>.median(): Float {
        // sorted() returns a new list, so the receiver keeps its order. Example: [4, 1, 3, 2]
        // sorts to [1, 2, 3, 4] and gives (2 + 3) / 2 = 2.5, while [5, 1, 3] gives 3.
        val sorted = this.sorted()
        return if (sorted.size % 2 == 0) {
            (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2
        } else {
            sorted[sorted.size / 2]
        }
    }
}
