/*
 * Holds the two checkbox lambdas in mutable properties, so callers share one instance of each.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    var lambda1: @Composable AnimatedVisibilityScope.() -> Unit = CheckboxAnimatedIconLambda

    var lambda2: @Composable () -> Unit = CheckboxLambda
}
