/*
 * Creates a Compose MutableIntState holding the given start value; @JvmStatic lets Java call it
 * statically.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object StrategyFactory {

    @JvmStatic
    fun createStrategy(initialValue: Int): MutableIntState = mutableIntStateOf(
        initialValue
    )
}
