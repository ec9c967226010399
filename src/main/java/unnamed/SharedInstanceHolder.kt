/*
 * Holds one top-level LocaleResolver, created once when this file initializes.
 */
package unnamed

val sharedInstance: LocaleResolver = B8.a()
