/*
 * Holds the immutable options for a dialog window: dismissal on back press and on outside click,
 * the secure-flag policy, platform default width and whether decor fits system windows. Equality
 * and hashing compare all five fields, so two instances with the same values are interchangeable
 * as keys.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
) {
    /**
     * The three-argument form fixes securePolicy to Inherit and decorFitsSystemWindows to true.
     */
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        usePlatformDefaultWidth: Boolean = true,
    ) : this(
        dismissOnBackPress,
        dismissOnClickOutside,
        SecureFlagPolicy.Inherit,
        usePlatformDefaultWidth,
        true,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false

        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (securePolicy != other.securePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        return decorFitsSystemWindows == other.decorFitsSystemWindows
    }

    /**
     * Combines the fields in declaration order with the usual 31 multiplier, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        return result
    }
}
