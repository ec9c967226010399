package unnamed

/**
 * Rows of the paywall list: the buttons that pick a paywall by name and plain text rows.
 */
sealed class PaywallState {
    data class PaywallContent(val paywallNames: List<String>) : PaywallState()

    data class Text(val text: String) : PaywallState()
}
