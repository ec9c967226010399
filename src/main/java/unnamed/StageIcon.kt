/*
 * A sealed hierarchy, so a when over StageIcon must cover every case: thirteen fixed objects and
 * four wrappers around a drawable resource id. The wrappers are data classes and compare by value,
 * so two Active icons with the same id are equal, while an Active and a Loaded with the same id
 * are not.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * The picture a set-up stage shows: a fixed illustration, or an image resource in one of the
 * forms the stage views draw.
 */
sealed class StageIcon {
    object Default : StageIcon()
    object Alternative : StageIcon()
    object Android12 : StageIcon()
    object Static : StageIcon()
    object Fallback : StageIcon()
    object None : StageIcon()
    object EmptyIllustration : StageIcon()
    object SettingsIllustration : StageIcon()
    object DefaultIllustration : StageIcon()
    object Illustration3 : StageIcon()
    object Illustration4 : StageIcon()
    object Illustration5 : StageIcon()
    object Illustration6 : StageIcon()

    data class Pending(@DrawableRes val value: Int) : StageIcon()
    data class Active(@DrawableRes val value: Int) : StageIcon()
    data class Drawable(@DrawableRes val value: Int) : StageIcon()
    data class Loaded(@DrawableRes val value: Int) : StageIcon()
}
