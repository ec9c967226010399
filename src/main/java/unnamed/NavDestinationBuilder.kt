package unnamed

import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.Navigator
import androidx.navigation.NavDestination
import androidx.navigation.NavAction

/**
 * Constructs new [NavDestination]s.
 *
 * @param D The [NavDestination] that is produced by this builder.
 */
open class NavDestinationBuilder<D : NavDestination> (
    private val navigator: Navigator<out D>,

    private val destinationId: Int,
    public val route: String?
) {
    private var label: CharSequence? = null
    private val arguments = mutableMapOf<String, NavArgument>()
    private val deepLinks = mutableListOf<NavDeepLink>()
    /**
     * Keyed maps, so repeating a name or action id replaces the earlier entry and the last call
     * wins.
     */
    private val actions = mutableMapOf<Int, NavAction>()


    /**
     * Construct a new [NavDestinationBuilder]
     *
     * @param navigator [Navigator] this destination is associated with.
     * @param route the destination's route
     */
    public constructor(navigator: Navigator<out D>, route: String?) :
            this(navigator, -1, route)

    /**
     * Add an argument to the constructed [NavDestination]. See
     * [NavDestination.addArgument] for more information.
     */
    public fun putArgument(name: String, argument: NavArgument) {
        // Replaces any argument already stored under the same name.
        arguments[name] = argument
    }


    /**
     * Creates the destination specified by this builder.
     *
     * @return A new NavDestination
     */
    public open fun build(): D = createDestination().also { destination ->
        destination.label = label
        for ((key, value) in arguments) {
            destination.addArgument(key, value)
        }
        for (deepLink in deepLinks) {
            destination.addDeepLink(deepLink)
        }
        for ((actionId, action) in actions) {
            destination.putAction(actionId, action)
        }
        // A null route leaves the route that createDestination produced untouched.
        if (route != null) {
            destination.route = route
        }
        // -1 is the value the route-only constructor passes; it leaves the id that
        // createDestination produced untouched.
        if (destinationId != -1) {
            destination.id = destinationId
        }
    }

    /**
     * Add a deepLink for this destination.
     */
    public fun addDeepLink(navDeepLink: NavDeepLink) {
        deepLinks.add(navDeepLink)
    }


    /**
     * Implementation to create the specific destination class.
     * Override this to create your specific NavDestinations.
     */
    protected open fun createDestination(): D {
        // The default delegates to the navigator; subclasses override this to return their own
        // destination type.
        return navigator.createDestination()
    }
}
