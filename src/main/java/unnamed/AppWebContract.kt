package unnamed

/** What the task web pages and the app agree on. */
object AppWebContract {
    /** Requests with this scheme lead to a payment; the page loses the JS bridge before it. */
    const val PAYMENT_URL_SCHEME = "payment"
}
