/*
 * Names one of two sides, so a when over it needs only a Start and an End branch.
 */
package unnamed

/** The side of an input on which its content fades out. */
enum class FadeEdge {
    Start,
    End
}
