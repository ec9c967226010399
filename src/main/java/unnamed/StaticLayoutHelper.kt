/*
 * Static helpers that build a LineBreakConfig from a style and a word style and set it on a
 * StaticLayout builder, and that read a layout's fallback line spacing flag. @JvmStatic exposes
 * both as plain static methods to Java callers.
 */
package unnamed

import android.graphics.text.LineBreakConfig
import android.text.StaticLayout

internal object StaticLayoutHelper {

    @JvmStatic
    fun setLineBreakConfig(
        layoutBuilder: StaticLayout.Builder,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int
    ) {
        layoutBuilder.setLineBreakConfig(
            LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build()
        )
    }

    @JvmStatic
    fun isFallbackLineSpacingEnabled(staticLayout: StaticLayout) =
        staticLayout.isFallbackLineSpacingEnabled
}
