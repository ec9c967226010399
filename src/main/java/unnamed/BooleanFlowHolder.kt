/*
 * Holds one shared Boolean LocalValue built from FalseSupplier, which always returns false.
 */
package unnamed

internal object BooleanFlowHolder {
    val defaultFlow: LocalValue<Boolean> = LocalValues.create(FalseSupplier)
}
