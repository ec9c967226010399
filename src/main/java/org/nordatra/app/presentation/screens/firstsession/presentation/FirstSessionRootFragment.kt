/*
 * Runs the first-session flow as a Compose navigation graph hosted inside a fragment. In onCreate
 * the fragment registers itself with the injected interactor. It then builds a NavHost whose start
 * route comes from the flow store. Each screen's callback pushes the next route, in the order
 * Welcome, Age, ConnectionMain, Success and PermissionsMain. The is_first_session argument set by
 * newInstance goes only to the permissions screen, and destruction posts a closed result for
 * listeners.
 */
package org.nordatra.app.presentation.screens.firstsession.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.koin.android.ext.android.inject
import unnamed.AgeScreen
import unnamed.AppTheme
import unnamed.ChildPermissionsInteractor
import unnamed.ConnectionScreen
import unnamed.FlowStore
import unnamed.LayoutIds
import unnamed.PermissionsScreen
import unnamed.SuccessScreen
import unnamed.WelcomeScreen

class FirstSessionRootFragment : Fragment(LayoutIds.fragment_first_session_root) {

    /**
     * Space for dependencies.
     */
    private val viewModel: ChildPermissionsInteractor by inject()
    private val flowStore: FlowStore by inject()

    /**
     * Each read calls the delegate again on the current arguments, so it throws if the key is
     * absent.
     */
    private val isFirstSession: Boolean by BooleanArgumentDelegate("is_first_session")

    /**
     * Fragment's lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // Remembered across recompositions, so redrawing this content does not reset the
                // back stack.
                val navController = rememberNavController()
                val uriHandler = LocalUriHandler.current
                // The start route must match one of the routes registered below. By default new
                // screens slide in from the start edge and leaving screens slide out toward the
                // end.
                NavHost(
                    navController = navController,
                    startDestination = flowStore.startDestination(),
                    enterTransition = {
                        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween())
                    },
                    exitTransition = {
                        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween())
                    },
                ) {
                    // Welcome replaces the default slide with a plain fade on entry.
                    composable(
                        route = "Welcome",
                        enterTransition = { fadeIn() }
                    ) {
                        // The first two callbacks both open a URI through the current handler, and
                        // the third moves on to Age.
                        WelcomeScreen(
                            uriHandler::openUri,
                            uriHandler::openUri,
                            {
                                // navigate pushes Age onto the back stack, so pressing back
                                // returns to Welcome.
                                navController.navigate("Age")
                            }
                        )
                    }
                    composable("Age") {
                        AgeScreen {
                            navController.navigate("ConnectionMain")
                        }
                    }
                    composable("ConnectionMain") {
                        ConnectionScreen {
                            navController.navigate("Success")
                        }
                    }
                    composable("Success") {
                        SuccessScreen {
                            navController.navigate("PermissionsMain")
                        }
                    }
                    // Last route in the flow, and no navigation callback is passed here.
                    composable("PermissionsMain") {
                        PermissionsScreen(isFirstSession)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before onCreateView builds the navigation graph.
        viewModel.register(this)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy with an empty bundle, so the key alone tells listeners
        // that the flow closed.
        setFragmentResult("FirstSessionRootFragment_Closed", bundleOf())
        super.onDestroy()
    }

    companion object {

        /**
         * The key here must match the one the delegate reads, or accessing isFirstSession throws.
         */
        fun newInstance(isFirstSession: Boolean) = FirstSessionRootFragment().apply {
            arguments = bundleOf(
                "is_first_session" to isFirstSession,
            )
        }
    }
}
