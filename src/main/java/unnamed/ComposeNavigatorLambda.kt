/*
 * Supplies a four-argument composable body that draws nothing. It only brackets itself with start
 * and end trace events while composer tracing is active.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object ComposeNavigatorLambda : Lambda<Unit>(4), Function4<ComposeScope, NavBackStackEntry, Composer2, Int, Unit> {
    // Content that only emits composition trace events.
    override fun invoke(scope: ComposeScope, backStackEntry: NavBackStackEntry, composer: Composer2, changed: Int) {
        // The key here matches the one ComposeNavigatorSingletons registers this lambda under.
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(127448943,
                changed,
                -1,
                "androidx.navigation.compose.ComposableSingletons\$ComposeNavigatorKt.lambda-1.<anonymous> (ComposeNavigator.kt:59)")
        }
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
    }
}
