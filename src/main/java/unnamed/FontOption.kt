/*
 * Closed set of two font choices, each a single shared object.
 */
package unnamed

sealed class FontOption {
    object Unspecified : FontOption()
    object Fallback : FontOption()
}
