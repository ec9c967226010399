/*
 * Wraps the empty navigator lambda once, under the same key and without tracking, so it can be
 * shared.
 */
package unnamed

internal object ComposeNavigatorSingletons {
    val emptyContent: Function4<ComposeScope, NavBackStackEntry, Composer2, Int, Unit> = composableLambdaInstance(
        127448943,
        false,
        ComposeNavigatorLambda
    ) as Function4<ComposeScope, NavBackStackEntry, Composer2, Int, Unit>
}
