/*
 * Declares a top-level function that takes one Boolean condition.
 */
package unnamed

fun requireCondition(condition: Boolean) {
    // No-op.
}
