/*
 * Holds a destination id with optional navigation options and default arguments, all publicly
 * readable but only settable inside the class.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavOptions

class NavAction {
    var destinationId: Int = 0
        private set
    var navOptions: NavOptions? = null
        private set
    var defaultArguments: Bundle? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is NavAction) {
            return false
        }
        return destinationId == other.destinationId &&
                navOptions == other.navOptions &&
                (defaultArguments == other.defaultArguments ||
                    defaultArguments?.keySet()?.all {
                        defaultArguments?.get(it) == other.defaultArguments?.get(it)
                    } ?: false)
    }

    override fun hashCode(): Int {
        var result = destinationId.hashCode() * 31 + (navOptions?.hashCode() ?: 0)
        // Each argument value is folded in with a factor of 31, starting from the id and options
        // hash.
        return defaultArguments?.keySet()?.fold(result) { acc, key ->
            acc * 31 + (defaultArguments?.get(key)?.hashCode() ?: 0)
        } ?: result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(NavAction::class.java.simpleName)
        builder.append("(0x")
        // The id is printed in hex, so 255 gives "NavAction(0xff)"; default arguments are never
        // printed.
        builder.append(Integer.toHexString(destinationId))
        builder.append(")")
        if (navOptions != null) {
            builder.append(" navOptions=")
            builder.append(navOptions)
        }
        return builder.toString()
    }
}
