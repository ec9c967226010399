package unnamed

/**
 * A header value made of a content part and a list of name-value parameters.
 */
public abstract class HeaderValue(
    protected val content: String,
    public val parameters: List<HeaderValueParam>
) {

    /**
     * Returns the value of the first [HeaderValueParam] with the specified [name],
     * or `null` if there is no such parameter.
     */
    public fun getParameter(name: String): String? {
        // This scans in list order, so the first case-insensitive name match wins even if later
        // parameters repeat the name.
        for (index in 0..parameters.lastIndex) {
            val parameter = parameters[index]
            if (parameter.name.equals(name, ignoreCase = true)) {
                return parameter.value
            }
        }
        return null
    }

    override fun toString(): String {
        return when {
            parameters.isEmpty() -> content
            else -> buildString(content.length + parameters.sumOf { it.name.length + it.value.length + 3 }) {
                append(content)
                parameters.forEach {
                    append("; ")
                    append(it.name)
                    append("=")
                    append(
                        when {
                            needsQuotes(it.value) -> quote(it.value)
                            else -> it.value
                        },
                    )
                }
            }
        }
    }

    public companion object
}
