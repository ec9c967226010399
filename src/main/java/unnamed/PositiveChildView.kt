/*
 * A view that shows a reward's count, title and optional description.
 */
package unnamed

/** The popup praising the child for a reward. */
interface PositiveChildView : Lifecycle {
    fun close()
    fun showReward(reward: Int, title: String, description: String?)
}
