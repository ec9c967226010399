package unnamed

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * One background thread for the tracking session's work, so its state changes run in order.
 */
val sessionDispatcher: CoroutineDispatcher =
    Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "GeoSession") }.asCoroutineDispatcher()
