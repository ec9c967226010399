/*
 * Exposes one top-level Scope, created by createScope when this file's class is initialized.
 */
package unnamed

val scope: Scope = createScope()
