/*
 * Error whose message embeds the call that already has a response.
 */
package unnamed

internal class ResponseAlreadyReceivedException(call: ApplicationCall) : IllegalStateException() {
    override val message: String = "Response already received: $call"
}
