/*
 * Ids come from the generated R class of this package.
 */
package unnamed

/**
 * View ids of the instruction step row.
 */
object StepViewIds {
    val stepNumber = R.id.stepNumber
    val stepText = R.id.stepText
}
