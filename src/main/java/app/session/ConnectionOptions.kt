/*
 * Supplies a producer socket connection with headers, URLs and reconnect waits. Headers and URLs
 * come from the injected providers, with the role always PRODUCER. Reconnect waits use the latest
 * connection configuration and switch to a flat delay while realtime mode is on.
 */
package app.session

import geo.socket.ConnectionOptionsProvider
import geo.socket.UserRole
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.flow.first

class ConnectionOptions(
    override val appVersion: String,
    private val urlProvider: UrlProvider,
    private val headersProvider: RoleMapProvider,
    private val configurationRepository: ConfigurationRepository,
) : ConnectionOptionsProvider {

    override val role: UserRole
        get() = UserRole.PRODUCER

    /**
     * Volatile so a flag set on one thread is seen by the reconnect timer reading it on another.
     */
    @Volatile
    private var realtimeEnabled: Boolean = false

    fun setRealtimeEnabled(isRealtimeEnabled: Boolean) {
        realtimeEnabled = isRealtimeEnabled
    }

    override suspend fun getHeaders(): Map<String, String> =
        headersProvider.getRoleMap(role)

    override suspend fun getRestBaseUrl(
        externalId: String,
        trueDate: Date,
    ): String? = urlProvider.getRestBaseUrl(
        externalId,
        role,
        trueDate,
    )

    override suspend fun getSocketUrl(
        externalId: String,
        trueDate: Date,
        throwable: Throwable?,
    ): String? = urlProvider.getSocketUrl(
        externalId,
        role,
        trueDate,
        throwable,
    )

    override fun isSslEnabled(): Boolean = true

    override suspend fun getWaitReconnectTimerValue(retryCount: Int): Long {
        val config = configurationRepository.observeConnectionConfiguration().first()
        // Realtime mode ignores retryCount; otherwise the delay grows linearly, e.g. start 1000,
        // step 2000 and retry 3 give 5000.
        val start =
            if (realtimeEnabled) config.realtimeDelay
            else config.startDelay + (retryCount - 1) * config.stepDelay
        // Random.nextLong needs randomDelay above zero; a jitter of 700 gives 5700, which is then
        // capped at maxDelay.
        val delay = min(start + Random.nextLong(config.randomDelay), config.maxDelay)
        // Truncates to whole seconds, so 5700 ms returns 5.
        return TimeUnit.MILLISECONDS.toSeconds(delay)
    }
}
