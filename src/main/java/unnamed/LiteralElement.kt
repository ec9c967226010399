/*
 * Holds a JSON primitive as text plus a flag for whether it is a string, optionally tied to an
 * inline-class descriptor.
 */
package unnamed

class LiteralElement(
    body: Any,
    override val isString: Boolean,
    val coerceToInlineType: SerialDescriptor? = null
) : JsonPrimitiveBase() {

    /**
     * Any body keeps only its toString text, so Int 1 and String "1" with the same isString are
     * equal.
     */
    override val content: String = body.toString()

    init {
        require(coerceToInlineType == null || coerceToInlineType.isInline)
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is LiteralElement || other.javaClass != LiteralElement::class.java) {
            false
        } else {
            if (isString != other.isString) return false
            if (content != other.content) return false
            true
        }

    /**
     * Equality and hashing use only isString and content; coerceToInlineType plays no part.
     */
    override fun hashCode(): Int = isString.hashCode() * 31 + content.hashCode()

    /**
     * Strings are written through appendEscapedJson; other literals print content as is.
     */
    override fun toString(): String =
        if (isString) buildString { appendEscapedJson(this, content) }
            .toString() else content
}
