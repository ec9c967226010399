/*
 * Colour resource ids for code-input states and group cards; callers resolve them against a
 * context.
 */
package unnamed

/** Text colours of the code input states. */
object Colors {
    val success = R.color.code_input_success
    val focused = R.color.code_input_focused
    val error = R.color.code_input_error
    /** Card backgrounds of a UniversalGroup. */
    val backgroundLayer1 = R.color.universal_group_layer_1
    val backgroundLayer2 = R.color.universal_group_layer_2
    val orange = R.color.orange
    val purple = R.color.purple
    /**
     * groupOff and the two layer ids are the same resources as the matching group fields of
     * ColorIds.
     */
    val groupOff = R.color.universal_group_off
}
