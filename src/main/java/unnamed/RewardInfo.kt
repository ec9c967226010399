/*
 * Holds a reward's display color, title and reward text, keyed by a private id.
 */
package unnamed

class RewardInfo(
    private val id: Long,
    val color: String,
    val title: String,
    val reward: String
)
