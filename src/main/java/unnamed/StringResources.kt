/*
 * Gathers generated R string ids under Kotlin names, so callers pass an Int id to whatever
 * resolves text; TaskFinishPresenter, for example, hands errorMessage to its toast helper.
 */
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
    val versionLabel = R.string.settings_version_label
    /**
     * These entries keep snake_case names that differ from their settings_ resource names.
     */
    val error_sound_setting = R.string.settings_error_sound
    val error_stat_setting = R.string.settings_error_stat
    val empty_chat = R.string.empty_chat
    val clear_menu = R.string.clear_menu
    val clear_message = R.string.clear_message
    val clear_title = R.string.clear_title
    val clear_button = R.string.clear_button
    val expired_link_alert = R.string.expired_link_alert
}
