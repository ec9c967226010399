/*
 * Five background colour choices, with TRANSPARENT first at ordinal zero.
 */
package unnamed

enum class BackgroundColor {
    TRANSPARENT,
    WHITE,
    BLUE,
    ORANGE,
    PURPLE
}
