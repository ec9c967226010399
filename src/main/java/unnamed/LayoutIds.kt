/*
 * Names the layout ids used across the child screens, popups, chat and push notifications. Some
 * names share one layout, so a change to that layout reaches every screen that uses any of those
 * names.
 */
package unnamed

object LayoutIds {
    val fragment_child_splash: Int = R.layout.fragment_child_splash
    val fragment_article: Int = R.layout.fragment_article
    /**
     * activityMain below names this same layout, so edits to it reach both names.
     */
    val activityLauncher: Int = R.layout.activity_launcher
    /** The main host has the launcher's containers. */
    val activityMain: Int = R.layout.activity_launcher
    val fragmentSamsubgKids: Int = R.layout.fragment_samsubg_kids
    val fragmentFinishTask: Int = R.layout.fragment_finish_task
    val positiveChildPopup: Int = R.layout.positive_child_popup
    val popupCard: Int = R.layout.popup_card
    val todoChildPopup: Int = R.layout.fragment_todo_popup_child
    val fragment_chat_stickers: Int = R.layout.fragment_chat_stickers
    val item_sticker: Int = R.layout.item_sticker
    val fragmentChildSettings: Int = R.layout.child_settings
    val activity_chat: Int = R.layout.activity_chat
    val item_audio: Int = R.layout.item_audio
    val item_text_message: Int = R.layout.item_text_message
    val item_sticker_message: Int = R.layout.item_sticker_message
    // the push notification: collapsed and expanded (one look for both styles)
    val pushMin: Int = R.layout.push_min
    val pushMinAlt: Int = R.layout.push_min
    val pushMax: Int = R.layout.push_max
    val pushMaxAlt: Int = R.layout.push_max
}
