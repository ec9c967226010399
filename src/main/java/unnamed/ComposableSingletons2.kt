/*
 * Holds two cached composable lambdas, each created once with a fixed key so the same instance is
 * reused across compositions. The first renders CheckboxView with a remembered no-op callback and
 * skips its body when the composer reports nothing changed. The second, used as
 * animated-visibility content, always runs sB0.a with values resolved through Eq1.c and xE.a. Both
 * emit trace events only while tracing is active.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object ComposableSingletons2 {
    private var checkboxContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -465795640,
        false
    ) { it: Composer, key: Int ->
        if ((key and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -465795640,
                    key,
                    -1,
                    "org.nordatra.tenetds.compose.ComposableSingletons\$CheckboxViewKt.lambda-2.<anonymous> (CheckboxView.kt:83)"
                )
            }
            // The no-op callback is stored on first composition and read back afterwards, so
            // CheckboxView receives the same lambda instance on every recomposition.
            it.startReplaceableGroup(80852188)
            var onCheckedChange = it.rememberedValue()
            if (onCheckedChange === Composer.Empty) {
                onCheckedChange = { _: Boolean -> }
                it.updateRememberedValue(onCheckedChange)
            }
            it.endReplaceableGroup()
            CheckboxView(
                true,
                null,
                true,
                onCheckedChange as (Boolean) -> Unit,
                it,
                3462,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Unlike the checkbox lambda, this one has no skip check and runs its body on every
     * invocation.
     */
    var animatedVisibilityContent: Function3<AnimatedVisibilityScope, Composer, Int, Unit> = composableLambdaInstance(
        -1955387607,
        false
    ) { it: AnimatedVisibilityScope, composer: Composer, key: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1955387607,
                key,
                -1,
                "org.nordatra.tenetds.compose.ComposableSingletons\$CheckboxViewKt.lambda-1.<anonymous> (CheckboxView.kt:70)"
            )
        }
        sB0.a(
            Eq1.c(dI1.P2, composer, 0),
            null,
            null,
            xE.a(LH1.a, composer, 0),
            composer,
            48,
            4
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
        private set
}
