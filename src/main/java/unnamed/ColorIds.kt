/*
 * Colour resource ids gathered in one object for Kotlin and Java callers. The values are ids, not
 * ARGB colours, so they must go through resolveColor or ContextCompat before drawing.
 */
package unnamed

object ColorIds {
    @JvmField val blueBase: Int = R.color.blue_base
    @JvmField val defaultLink: Int = R.color.default_link
    @JvmField val inputShadow: Int = R.color.input_shadow
    @JvmField val inputBackground: Int = R.color.input_background
    @JvmField val diagramNormal: Int = R.color.diagram_normal
    @JvmField val diagramHighlight: Int = R.color.diagram_highlight
    @JvmField val diagramLabel: Int = R.color.diagram_label
    @JvmField val diagramFirstLabel: Int = R.color.diagram_first_label
    @JvmField val loaderTint: Int = R.color.loader_tint
    /** Backdrop behind a blocking loader. */
    @JvmField val loaderBackdrop: Int = R.color.loader_backdrop
    @JvmField val loaderCard: Int = R.color.loader_card
    @JvmField val fadingEdge: Int = R.color.input_fading_edge
    @JvmField val buttonShadow: Int = R.color.button_shadow
    @JvmField val iconTint: Int = R.color.icon_tint
    @JvmField val countDownCardBackground: Int = R.color.count_down_card_background
    @JvmField val surface: Int = R.color.surface
    @JvmField val textOnSurface: Int = R.color.text_on_surface
    @JvmField val placeholder: Int = R.color.placeholder
    @JvmField val rewardBackground: Int = R.color.reward_background
    @JvmField val popupBackground: Int = R.color.popupBackground
    @JvmField val stickers_background: Int = R.color.stickers_background
    @JvmField val dialogOverlay: Int = R.color.dialog_overlay
    /**
     * Same resource as defaultLink, so the two always resolve to one colour.
     */
    @JvmField val link: Int = R.color.default_link
    @JvmField val ripple: Int = R.color.chat_ripple
    @JvmField val selected: Int = R.color.chat_selected
    @JvmField val notificationColor: Int = R.color.notification_color
    /** Title and arrow tint of a pingods UniversalBlock, and the pingods UniversalGroup cards. */
    @JvmField val WHITE: Int = R.color.white
    /**
     * This and the two layer fields below are the same resources as groupOff, backgroundLayer1 and
     * backgroundLayer2 in Colors.
     */
    @JvmField val groupBackgroundOff: Int = R.color.universal_group_off
    @JvmField val groupBackgroundLayer1: Int = R.color.universal_group_layer_1
    @JvmField val groupBackgroundLayer2: Int = R.color.universal_group_layer_2
}
