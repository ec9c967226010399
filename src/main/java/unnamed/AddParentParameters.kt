/*
 * Arguments of the add-parent screen, made Parcelable by @Parcelize so they can travel in a
 * Bundle. ShareButtonParams is Parcelable too, which the outer class needs for its entry field.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the add-parent screen is opened with: whether it may go back (and so shows its toolbar),
 * how it was entered and where from.
 */
@Parcelize
data class AddParentParameters(
    val hasAccess: Boolean,
    val entry: ShareButtonParams,
    val comeFrom: String?,
) : Parcelable

/** The same parameters under the names the router and the presenter use. */
typealias AddParentArguments = AddParentParameters
/**
 * The aliases add no new type: a value under any of these names is the same class.
 */
typealias AddParentParams = AddParentParameters

/**
 * The share button of the entry: shown during onboarding, and skippable when the entry is used
 * once only (the screen closes after sharing).
 */
@Parcelize
data class ShareButtonParams(
    val isOnboarding: Boolean,
    val isSingleUse: Boolean,
) : Parcelable
