/*
 * Holds private state built by ResultProvider.createAutoFlush, created only on first access.
 */
package unnamed

public abstract class StateViewModel : Component.Base() {
    private val state by lazy { ResultProvider.createAutoFlush() }
}
