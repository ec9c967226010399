/*
 * One scheme constant for the web task screen to compare URLs against. It is a compile-time const,
 * so it is inlined at each use.
 */
package unnamed

/**
 * URL schemes the web task screen treats specially: a page loading anything over the restricted
 * scheme loses the JavaScript bridge. (Kept apart from UrlSchemes.kt, a left-out copy of ktor
 * internals with the same simple name.)
 */
object UrlSchemes {
    const val restricted = "http"
}
