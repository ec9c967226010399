/*
 * Four ping modes; reordering them changes their ordinals.
 */
package unnamed

enum class PingMode {

    PINGO,

    MY,

    PINGO_TYPING,

    SYSTEM
}
