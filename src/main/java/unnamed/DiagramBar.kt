/*
 * Immutable pairing of an integer value with a name, compared by both fields.
 */
package unnamed

data class DiagramBar(
    val value: Int,
    val name: String
)
