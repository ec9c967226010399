package unnamed

import kotlinx.coroutines.flow.Flow

interface StateProvider {
    /**
     * Current session, read directly (null while no user is signed in); stateFlow delivers the
     * same session type as it changes.
     */
    fun get(): UserSession?
    val stateFlow: Flow<UserSession?>
}
