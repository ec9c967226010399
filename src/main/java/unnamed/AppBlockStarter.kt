package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import com.prirofen.appBlocker.presentation.notification.NotificationFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Watches the child's permission state together with the user state and starts
 * the app block once the permission check passes.
 *
 * The block is started at most once.
 */
internal class AppBlockStarter(
    private val context: Context,
    private val notificationFactory: NotificationFactory,
    private val permissionProvider: PermissionStateProvider,
    private val guardManager: GuardManager,
    private val childPermissionsInteractor: PermissionChecker2,
    private val userProvider: StateProvider,
) {

    @Volatile
    private var permissionsJob: Job? = null
    @Volatile
    private var userJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    private val started = AtomicBoolean(false)

    init {
        scope.launch {

            // onStart checks arePermissionsReady() right away, so no permission change is needed
            // first. combine also waits for one user state, then checks again on each user change.
            childPermissionsInteractor
                .getPermissions()
                .asFlow()
                .map { childPermissionsInteractor.arePermissionsReady() }
                .onStart { emit(childPermissionsInteractor.arePermissionsReady()) }
                .distinctUntilChanged()
                .combine(userProvider.stateFlow) { permissionsReady, _ -> permissionsReady }
                .collect { permissionsReady ->
                    if (permissionsReady) {
                        startBlock()
                    }
                }
        }
    }

    private fun startBlock() {

        // Only the first true result starts the block. Concurrent or later calls return here.
        if (started.getAndSet(true)) return

        BlockStarterHelper.start(
            context,
            notificationFactory,
            permissionProvider,
            guardManager,
        )

        with(permissionsJob) {
            this?.cancel()
        }
        with(userJob) {
            this?.cancel()
        }
    }

    /**
     * This turns true as soon as the flag is set, before BlockStarterHelper.start returns.
     */
    fun isStarted() = started.get()
}
