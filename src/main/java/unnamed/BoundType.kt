/*
 * Names the two ends of a bound: minimum and maximum.
 */
package unnamed

enum class BoundType {

    Min,
    Max
}
