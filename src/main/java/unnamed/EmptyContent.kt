/*
 * A Ktor outgoing body that declares no content.
 */
package unnamed

import io.ktor.http.content.OutgoingContent

class EmptyContent : OutgoingContent.NoContent()
