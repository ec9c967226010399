/*
 * Opens a WebSocket session from this client and returns it once the response body has been
 * decoded as a session. A coroutine launched on the client keeps that response open until the
 * session's outgoing channel closes. The session, or any failure, reaches the caller through a
 * single CompletableDeferred.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

public suspend inline fun HttpClient.webSocketSession(block: (ClientWebSocketBuilder) -> Unit): DelegatingWebSocketSession {
    this.plugin(PluginKey.Plugin)
    val sessionDeferred = CompletableDeferred<DelegatingWebSocketSession>()
    val builder = ClientWebSocketBuilder()
    builder.url { url: URLBuilder, it: URLBuilder ->
        url.y(HttpUrl.c.d())
        url.x(url.o().d())
    }
    // The caller's block runs after the default URL setup, so it can override the values set just
    // above.
    block(builder)
    val provider = WebSocketSessionProvider(builder, this)
    // The work continues on the client after this function returns, holding the response for the
    // session's lifetime.
    launch {
        try {
            try {
                val statement = provider
                val deferred = sessionDeferred
                val response = statement.fetchResponse()
                try {
                    val call = response.call()
                    val type = typeOf<DelegatingWebSocketSession>()
                    val typeInfo = TypeInfoFactory.create(TypeInfoResolver.toJavaType(type), DelegatingWebSocketSession::class, type)
                    val session = call.bodyNullable(typeInfo) as DelegatingWebSocketSession
                    val sessionCompleted = CompletableDeferred<Unit>()
                    // Completed before waiting, so the caller resumes with the session while this
                    // coroutine keeps the response open.
                    deferred.complete(session)
                    // Keep the response open until the outgoing channel of the session is closed
                    session.outgoing().invokeOnClose { e ->
                        if (e != null) {
                            sessionCompleted.completeExceptionally(e)
                        } else {
                            sessionCompleted.complete(Unit)
                        }
                    }
                    sessionCompleted.await()
                } finally {
                    // Runs after the outgoing channel closes or on any failure, releasing the
                    // response only once the session is finished.
                    statement.cleanup(response)
                }
            } catch (e: CancellationException) {
                // The unwrapped cancellation is rethrown so the outer catch passes it to the
                // deferred.
                throw unwrapCancellationException(e)
            }
        } catch (e: Throwable) {
            // If the session was already delivered, this completion has no effect, so later
            // failures never reach the caller.
            sessionDeferred.completeExceptionally(e)
        }
    }
    return sessionDeferred.await()
}
