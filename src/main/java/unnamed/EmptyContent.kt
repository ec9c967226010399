package unnamed

/**
 * Adds nothing to BaseContent.
 */
class EmptyContent : BaseContent()
