/*
 * Builds the coroutine context for a call and checks request headers. callContextFor adds a
 * supervisor job, made a child of the given parent, and the CALL_CONTEXT_KEY element to the
 * scope's context. It also links that job to the calling coroutine's job so that cancelling the
 * caller cancels the call. validateRequest throws if any header name is in the reserved set.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

private val CALL_CONTEXT_KEY: CoroutineName = CoroutineName("call-context")

val CLIENT_CONFIG_KEY: AttributeKey<ClientPluginConfig<*>> = AttributeKey("client-config")

fun validateRequest(requestData: HttpRequestBuilder) {
    checkRequestNames(requestData)
}

suspend fun ClientCallScope.callContextFor(parentJob: Job): CoroutineContext {
    val callJob = SupervisorJob(parentJob)

    val context = this.coroutineContext + callJob + CALL_CONTEXT_KEY

    val ourJob = kotlin.coroutines.coroutineContext[Job]

    if (ourJob != null) {
        // The call job is cancelled as soon as the caller's job starts cancelling.
        val cancel = ourJob.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) callJob.cancel()
        }

        // Removes the handler registered on the caller's job once the call job completes, so the
        // caller's job holds no handler for a finished call.
        callJob.invokeOnCompletion { cancel.dispose() }
    }

    return context
}

private fun checkRequestNames(requestData: HttpRequestBuilder) {
    val reservedNames = requestData.headers.names().filter { it in HeaderNames.reserved }
    if (reservedNames.isNotEmpty()) {
        throw ReservedHeaderException(reservedNames.toString())
    }
}
