package unnamed

import kotlinx.coroutines.flow.Flow

interface StateProvider {
    /**
     * Current session, read directly; stateFlow delivers the same session type as it changes.
     */
    fun get(): UserSession
    val stateFlow: Flow<UserSession>
}
