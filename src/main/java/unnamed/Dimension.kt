/*
 * Names the two layout axes, width and height, as enum values.
 */
package unnamed

internal enum class Dimension {
    Width,
    Height
}
