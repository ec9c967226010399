/*
 * Pairs a tag string with a Long symbols count and an Int logs count.
 */
package unnamed

data class TagStat(
    val tag: String,
    val symbolsCount: Long,
    val logsCount: Int
)
