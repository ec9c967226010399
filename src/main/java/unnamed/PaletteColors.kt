/*
 * Holds colour resource ids, not colour values, so resolve them through a Context, for example
 * with ContextCompat.getColor. The @ColorRes annotations let lint flag an id of another kind
 * passed in their place. From Java they are read as getters on PaletteColors.INSTANCE, such as
 * getAccent().
 */
package unnamed

import androidx.annotation.ColorRes

/** Colour resources of the design-system palette. */
object PaletteColors {
    /**
     * Each id is fixed for a build, so these values never change while the app runs.
     */
    @ColorRes val accent: Int = R.color.palette_accent
    @ColorRes val accentText: Int = R.color.palette_accent_text
    @ColorRes val alychaDarkText: Int = R.color.palette_alycha_dark_text
    @ColorRes val banana: Int = R.color.palette_banana
    @ColorRes val bananaDark: Int = R.color.palette_banana_dark
    @ColorRes val bananaDarkText: Int = R.color.palette_banana_dark_text
    @ColorRes val blackberry: Int = R.color.palette_blackberry
    @ColorRes val blackberryDark: Int = R.color.palette_blackberry_dark
    @ColorRes val blackberryDarkText: Int = R.color.palette_blackberry_dark_text
    @ColorRes val carrot: Int = R.color.palette_carrot
    @ColorRes val carrotDark: Int = R.color.palette_carrot_dark
    @ColorRes val carrotDarkText: Int = R.color.palette_carrot_dark_text
    @ColorRes val cucumber: Int = R.color.palette_cucumber
    @ColorRes val cucumberDark: Int = R.color.palette_cucumber_dark
    @ColorRes val cucumberDarkText: Int = R.color.palette_cucumber_dark_text
    @ColorRes val darkOnColor: Int = R.color.palette_dark_on_color
    @ColorRes val darkStroke: Int = R.color.palette_dark_stroke
    @ColorRes val eggplant: Int = R.color.palette_eggplant
    @ColorRes val eggplantDarkText: Int = R.color.palette_eggplant_dark_text
    @ColorRes val lightOnColor: Int = R.color.palette_light_on_color
    /**
     * Keep names and resource names in step when adding a colour; the members here only point at
     * resources and hold no values of their own.
     */
    @ColorRes val negative: Int = R.color.palette_negative
    @ColorRes val statusAccentText: Int = R.color.palette_status_accent_text
    @ColorRes val statusNegativeText: Int = R.color.palette_status_negative_text
    @ColorRes val statusNeutralText: Int = R.color.palette_status_neutral_text
    @ColorRes val surface: Int = R.color.palette_surface
}
