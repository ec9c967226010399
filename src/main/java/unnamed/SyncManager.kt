/*
 * The constructor starts collecting in scope: every value source.stateFlow emits calls
 * updateWhitelist, until scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Created when Koin starts: loads the child's call whitelist from the backend for the signed-in
 * user, at start and again whenever the session changes (no user, no call).
 */
class SyncManager(scope: CoroutineScope, source: SyncSource, whitelist: WhitelistChildInteractor) {
    init {
        source.stateFlow.onEach { whitelist.updateWhitelist() }.launchIn(scope)
    }
}
