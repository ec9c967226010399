/*
 * Exposes a Compose float state, starting at 1, as a read-only State with a setter.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.State

internal class FloatValueElement : State<Float> {
    private val floatState = mutableFloatStateOf(1f)

    override val value: Float
        get() = floatState.floatValue

    fun setValue(value: Float) {
        floatState.floatValue = value
    }
}
