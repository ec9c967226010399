/*
 * Groups the string, drawable, layout and view ids of the add-parent, popup and SOS screens into
 * named objects.
 */
package unnamed

/** Resources of the family screens (adding a parent by code). */
object FamilyStringResources {
    val add_parent_title = R.string.add_parent_title
}

object AddParentStrings {
    val enterCodeTitle = R.string.add_parent_enter_code_title
    val parentAppHint = R.string.add_parent_parent_app_hint
    val wrongCode = R.string.add_parent_wrong_code
}

object Icons {
    val arrowBack = R.drawable.ic_back
}

object Images {
    val addParentError = R.drawable.family_add_parent_error
}

/** Layout and view ids shared by the blurred full-screen popups. */
object PopupIds {
    /**
     * This object mixes a layout id, view ids and, in closeIcon, a drawable id, so its values are
     * of different resource kinds.
     */
    val layout = R.layout.blurred_full_screen_popup
    val container = R.id.container
    val darkBg = R.id.popupDarkBackground
    val pinView = R.id.popupPin
    val behaviorView = R.id.popupBehaviorView
    val image = R.id.popupImage
    val blurView = R.id.popupBlurView
    val closeIcon = R.drawable.close_light
}

object PopupBackgrounds {
    val blurred = R.drawable.family_popup_blurred
}

/** Resources of the SOS screen. */
object SosLayouts {
    val fragmentSos = R.layout.fragment_sos
}

object SosStrings {
    val liveSound = R.string.sos_live_sound
}
