/*
 * These are colour resource ids, not colour values, so resolve them with a context before use.
 * transparent comes from the platform's resources.
 */
package unnamed

import androidx.annotation.ColorRes

/** Colour resources of the design tokens used by Compose views. */
object ThemeTokens {
    @ColorRes val white: Int = R.color.token_white
    @ColorRes val gray: Int = R.color.token_gray
    @ColorRes val transparent: Int = android.R.color.transparent
}
