package unnamed

/**
 * Interface for logic that can check content types.
 */
interface ContentTypeFilter {
    fun accepts(contentType: ContentType): Boolean
}
