/*
 * Describes how sharing starts and stops: command turns a live subscriber count into a flow of
 * SharingCommand values. The companion holds single eager and lazy instances, and
 * createWhileSubscribed builds new instances with a stop timeout (default 0) and a replay
 * expiration (default Long.MAX_VALUE).
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

interface SubscriptionStrategy {

    fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>

    companion object {
        val eagerStrategy: SubscriptionStrategy = EagerSharingStrategy()

        val lazyStrategy: SubscriptionStrategy = LazySharingStrategy()

        fun createWhileSubscribed(
            stopTimeoutMillis: Long = 0,
            replayExpirationMillis: Long = Long.MAX_VALUE
        ): SubscriptionStrategy {
            return WhileSubscribedStrategy(
                stopTimeoutMillis = stopTimeoutMillis,
                replayExpirationMillis = replayExpirationMillis
            )
        }
    }
}
