/*
 * Bridges the blocking TokenConsumer callback to the suspending updateToken call.
 */
package unnamed

import kotlinx.coroutines.runBlocking

/**
 * Takes a new user token that a response carried and refreshes the signed-in user with it; blocks
 * the calling (network) thread until the refresh is done. A null token is ignored.
 */
class DefaultTokenConsumer(
    private val authenticationInteractor: AuthenticationInteractor,
) : TokenConsumer {
    @Throws(InterruptedException::class)
    override fun accept(token: String?) {
        if (token == null) return
        // runBlocking holds the calling thread until updateToken returns. An exception thrown by
        // updateToken is rethrown to the caller of accept.
        runBlocking { authenticationInteractor.updateToken(token) }
    }
}
