package org.nordatra.appBlock

import unnamed.GuardContext
import unnamed.ScreenState

/**
 * Screens of the blocking flow: settings, a warning, a locked app, or a locked phone that also
 * carries the remaining time in milliseconds.
 */
internal sealed class BlockState : ScreenState, GuardContext {
    data object Settings : BlockState()
    data object Warning : BlockState()
    data class AppLocked(val appName: String, val packageName: String) : BlockState()
    data class PhoneLocked(
        val appName: String,
        val packageName: String,
        val timeLeftMillis: Long,
    ) :
        BlockState()
}
