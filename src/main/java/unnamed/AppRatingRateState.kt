/*
 * Immutable screen state; defaults give empty texts and a disabled button.
 */
package unnamed

data class AppRatingRateState(
    val title: String = "",
    val subtitle: String = "",
    val isButtonEnabled: Boolean = false
)
