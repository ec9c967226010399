/*
 * Holds the current and next SetupViews together as one value.
 */
package org.nordatra.childpermissions.presentation.root

private data class SetupViewsPair(val current: SetupViews, val next: SetupViews)
