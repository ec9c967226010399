/*
 * Keyed value provider that turns provided entries into value holders. It reuses the current
 * holder where possible, so consumers keep the same holder object. updateHolder chooses between
 * reuse and replacement, and createHolder builds a new holder by kind.
 */
package unnamed

abstract class DefaultValueState<T>(
    defaultValueHolder: () -> T,
) : LocalKey<T>(defaultValueHolder) {

    fun providePlain(value: T): ProvidedEntry<T> {
        return createValueHolder(value = value)
    }

    fun provideResolved(value: T): ProvidedEntry<T> {
        return providePlain(value).asDefault()
    }

    override fun updateHolder(
        newValue: ProvidedEntry<T>,
        currState: ValueHolder<T>?,
    ): ValueHolder<T> {
        // There are three reuse cases. A state holder gets the new value written into its existing
        // state. An equal static value, or the same compute lambda by reference, keeps the holder.
        return when {
            currState is StateValueHolder && newValue.isDynamic -> {
                currState.apply {
                    state.value = newValue.effectiveValue
                }
            }

            currState is StaticValueHolder && newValue.isStatic && newValue.effectiveValue == currState.value -> {
                currState
            }

            currState is ComputedValueHolder && newValue.compute === currState.compute -> {
                currState
            }

            else -> null
        } ?: createHolder(value = newValue)
    }

    private fun createHolder(value: ProvidedEntry<T>): ValueHolder<T> {
        return when {
            // Dynamic is checked before compute. Without a supplied state, a new one uses the
            // entry's mutation policy and defaults to structural equality.
            value.isDynamic -> StateValueHolder(
                value.state ?: mutableValueStateOf(
                    value.value,
                    value.mutationPolicy ?: structuralEqualityPolicy()
                )
            )

            value.compute != null -> ComputedValueHolder(
                value.compute
            )

            value.state != null -> StateValueHolder(
                value.state
            )

            else -> StaticValueHolder(
                value.effectiveValue
            )
        }
    }

    abstract fun createValueHolder(value: T): ProvidedEntry<T>

}
