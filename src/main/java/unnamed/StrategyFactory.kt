package unnamed

import androidx.compose.runtime.MutableIntState

object StrategyFactory {

    /**
     * Lets Java callers call createStrategy without going through INSTANCE.
     */
    @JvmStatic
    fun createStrategy(initialValue: Int): MutableIntState = IntStateFactory.createIntState(
        initialValue
    )
}
