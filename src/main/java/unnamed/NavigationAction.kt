/*
 * A closed, serializable set of navigation steps. Four singleton objects each print a fixed
 * upper-case name through toString. Wait carries a delay in milliseconds.
 */
package unnamed

import java.io.Serializable

sealed interface NavigationAction : Serializable {

    data object GoBack : NavigationAction {
        override fun toString(): String {
            return "GO_BACK"
        }
    }

    data object GoHome : NavigationAction {
        override fun toString(): String {
            return "GO_HOME"
        }
    }

    data object GoHomeViaAccessibility : NavigationAction {
        override fun toString(): String {
            return "GO_HOME_VIA_ACCESSIBILITY"
        }
    }
    data object GoMainSettings : NavigationAction {
        override fun toString(): String {
            return "GO_MAIN_SETTINGS"
        }
    }
    /**
     * Wait is a plain class, not a data class, so two Wait instances with equal millis are not
     * equal.
     */
    class Wait(val millis: Long) : NavigationAction
}
