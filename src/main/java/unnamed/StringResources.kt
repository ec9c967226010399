package unnamed

/**
 * String resource ids, looked up by name.
 */
object StringResources {
    val requestLocale = R.string.request_locale
    val loadError = R.string.load_error
    val errorMessage = R.string.error_message
    val whitelistSuccessDescription = R.string.whitelistSuccessDescription
    val whitelistSuccessDetail = R.string.whitelistSuccessDetail
    val whitelistSuccessTitle = R.string.whitelistSuccessTitle
    val diagramLineValue = R.string.diagram_line_value
    val expired_link_alert = R.string.expired_link_alert
}
