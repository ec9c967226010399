package unnamed

/**
 * One numbered step of an instruction.
 */
data class ActionItem(
    val number: Int,
    val text: String
)
