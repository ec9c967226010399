package unnamed

/**
 * Steps walked on one day (date as the server writes it).
 */
data class DayStep(
    val date: String,
    val steps: Int,
)
