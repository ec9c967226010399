/*
 * Keeps a current state and a saved state in two snapshot-backed mutable states, and both start at
 * initialState. setState changes only the current state, nothing here ever updates savedState, and
 * the transition and reset hooks do nothing.
 */
package unnamed

internal class MutableStateHolder2<S : Any> (
    initialState: S,
    ) : TransitionStateHolder<S>(null) {
    private val stateValue: MutableValueState<S> = StateSnapshots.createMutableState(initialState, null, 2, null)
    private val savedStateValue: MutableValueState<S> = StateSnapshots.createMutableState(initialState, null, 2, null)

    override val state: S
        get() = stateValue.value

    override val savedState: S
        get() = savedStateValue.value

    override fun setState(state: S) {
        stateValue.value = state
    }

    override fun onTransition(transition: StateTransition<S>) {
    }

    override fun onReset() {
    }
}
