/*
 * The state flow in SosSession is the one source of the status: startSos sets Ready only on a true
 * reply, refresh overwrites it with the backend's answer, and observers collect the flow, so all
 * readers see the same value.
 */
package unnamed

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/** SOS state: Ready while an SOS runs (the parent hears the sound around the child), else Idle. */
enum class SosStatus { Idle, Ready }

/** Holds the child's SOS status; the widget reads it as the SOS settings. */
class SosSession : SessionProvider {
    val status = kotlinx.coroutines.flow.MutableStateFlow(SosStatus.Idle)

    override fun isSosActive(): Boolean = status.value == SosStatus.Ready
}

/** The SOS state that the widget shows, under the name SosModule binds it. */
typealias SessionProvider = Settings2

/**
 * Starts the SOS at the backend and keeps the status the backend reports in the session; the
 * status is read again when observed and on every SOS push.
 */
class SosRepository(
    private val api: SosApi,
    private val session: SosSession,
) {
    /**
     * onStart runs before the state flow is collected, so after a successful refresh the first
     * value is already fresh; runCatching swallows a failed refresh, so the collector still gets
     * the current value.
     */
    fun observeStatus(): Flow<SosStatus> = session.status.onStart { runCatching { refresh() } }

    fun startSos(): Single<Boolean> = api.startSos()
        .map { it.result == true }
        .doOnSuccess { started -> if (started) session.status.value = SosStatus.Ready }

    suspend fun refresh() {
        // A null result is treated as Idle.
        session.status.value = api.status().result ?: SosStatus.Idle
    }
}
