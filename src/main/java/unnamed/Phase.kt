/*
 * Three phases, ordered by declaration: Initial, then Main, then Final.
 */
package unnamed

enum class Phase {
    Initial,
    Main,
    Final
}
