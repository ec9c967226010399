/*
 * Handles pushes of type "SP": logs each under the sos_debug tag and, only when userProvider
 * returns a non-null value, refreshes sosRepository.
 */
package unnamed

class SosPushProcessor(
    scope: Scope,
    pushDistributor: PushDistributor,
    private val userProvider: StateProvider,
    private val sosRepository: SosRepository,
) : PushProcessor(scope, pushDistributor) {

    override fun accepts(push: PushMessage): Boolean = push.type == "SP"

    override suspend fun processPush(push: PushMessage) {
        DebugLog.tag("sos_debug").log("процессим пуш: $push")
        if (userProvider.get() != null) {
            sosRepository.refresh()
        }
    }

    private companion object
}
