/*
 * Holds one global flag, on by default, whose setter is private.
 */
package unnamed

interface FeatureFlags {
    companion object {
        var isEnabled = true
            private set
    }
}
