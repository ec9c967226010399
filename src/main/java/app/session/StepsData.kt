/*
 * Carries the step total, offset, per-day steps and a boot counter together.
 */
package app.session

data class StepsData(
    val stepsTotal: Long,
    val stepsOffset: Long,
    val stepsPerDay: Int,
    val bootCounter: Int,
)
