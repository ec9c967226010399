/*
 * Gives names to the drawable ids used by the loader, ratings, chat playback and group dividers.
 */
package unnamed

object DrawableIds {
    /** Outer ring of the loader. */
    val C1: Int = R.drawable.screens_loader_outer
    /** Inner ring of the loader. */
    val D1: Int = R.drawable.screens_loader_inner
    /** Rating star. */
    val star: Int = R.drawable.screens_star
    /**
     * Holds the id of the chat_delete drawable.
     */
    val ic_menu: Int = R.drawable.chat_delete
    val ic_play: Int = R.drawable.chat_play
    val ic_stop: Int = R.drawable.chat_stop
    /** Dividers between the blocks of a pingods UniversalGroup. */
    val dividerVisible: Int = R.drawable.universal_group_divider
    /**
     * These two dividers hold the same resource ids as Drawables.divider and
     * Drawables.dividerNone, so either name yields the same drawable.
     */
    val dividerHidden: Int = R.drawable.universal_group_divider_none
}
