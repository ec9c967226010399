/*
 * Holds drawable resource ids, not drawables; callers resolve them when setting a background.
 */
package unnamed

/** Backgrounds of the code input states. */
object CodeInputBackgrounds {
    val success = R.drawable.code_input_success
    val focused = R.drawable.code_input_focused
    val error = R.drawable.code_input_error
}
