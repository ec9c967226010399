package unnamed

import io.ktor.http.ContentType

/**
 * Interface for logic that can check content types.
 */
interface ContentTypeFilter {
    fun accepts(contentType: ContentType): Boolean
}
