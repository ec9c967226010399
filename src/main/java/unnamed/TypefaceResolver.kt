/*
 * Turns an optional system family name, a weight and a style into an Android Typeface. Both
 * lookups go through one builder. It returns the platform default for the plain unnamed case;
 * otherwise it applies the weight and optional italic to a base family.
 */
package unnamed

import android.graphics.Typeface

internal class TypefaceResolver : TypefaceProvider {

    override fun findTypeface(fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun findTypefaceByName(
        name: SystemFontFamily,
        fontWeight: FontWeight,
        fontStyle: FontStyle
    ): Typeface {
        return createTypeface(name.name, fontWeight, fontStyle)
    }

    private fun createTypeface(name: String?, fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        // With no name and normal weight and style, no new typeface is built.
        return if ((name.isNullOrEmpty()) && fontWeight == FontWeight.Normal && fontStyle == FontStyle.Normal) {
            Typeface.DEFAULT
        } else {
            val baseTypeFace = if (name == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(name, Typeface.NORMAL)
            }
            // fontWeight.weight is passed as the numeric weight. Italic is set only for
            // FontStyle.Italic.
            Typeface.create(baseTypeFace, fontWeight.weight, fontStyle == FontStyle.Italic)
        }
    }
}
