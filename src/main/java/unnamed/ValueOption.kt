package unnamed

/**
 * A value type that also has a default value and turns values into labels.
 */
abstract class ValueOption<T>(isNullableAllowed: Boolean) : ValueType<T>(isNullableAllowed) {
    abstract val defaultValue: T
    abstract fun toLabels(value: T): List<String>
}
