/*
 * A description of a text block: title, items, icons, paddings, line limits, letter spacing and
 * gravity, all held as read-only properties. Equality and hashing are written by hand over all
 * fourteen properties, so two specs match only when every property matches.
 */
package unnamed

class TextLayoutSpec(
    val title: String,
    val items: List<TextItem>,
    val gravity: Int,
    val icon: Brush?,
    val iconSize: Float,
    val trailingIcon: Brush?,
    val leftPadding: Float,
    val rightPadding: Float,
    val maxLines: Int,
    val minLines: Int,
    val letterSpacing: Float,
    val topPadding: Float,
    val bottomPadding: Float,
    val endPadding: Float
) : LayoutSpec() {
    /**
     * Compares the cheap scalar and icon properties before the items list, so most mismatches are
     * found without walking the list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so any other LayoutSpec type is never equal to a TextLayoutSpec.
        if (other == null || other::class != TextLayoutSpec::class) return false

        other as TextLayoutSpec

        if (title != other.title) return false
        if (icon != other.icon) return false
        if (iconSize != other.iconSize) return false
        if (trailingIcon != other.trailingIcon) return false
        if (leftPadding != other.leftPadding) return false
        if (rightPadding != other.rightPadding) return false
        if (maxLines != other.maxLines) return false
        if (minLines != other.minLines) return false
        if (letterSpacing != other.letterSpacing) return false
        if (topPadding != other.topPadding) return false
        if (bottomPadding != other.bottomPadding) return false
        if (endPadding != other.endPadding) return false
        if (gravity != other.gravity) return false
        if (items != other.items) return false

        return true
    }

    /**
     * A fold with a multiplier of 31, from title first to gravity last. A null icon or
     * trailingIcon contributes 0. For example, if two specs differ only in title, their hashes
     * differ by 31^13 times the difference of the title hashes, modulo 2^32.
     */
    override fun hashCode(): Int = ((((((((((((title.hashCode() * 31 + items.hashCode()) * 31 + icon.hashCode()) * 31 + iconSize.hashCode()) * 31 + trailingIcon.hashCode()) * 31 + leftPadding.hashCode()) * 31 + rightPadding.hashCode()) * 31 + maxLines) * 31 + minLines) * 31 + letterSpacing.hashCode()) * 31 + topPadding.hashCode()) * 31 + bottomPadding.hashCode()) * 31 + endPadding.hashCode()) * 31 + gravity
}
