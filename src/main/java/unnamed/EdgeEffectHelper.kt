/*
 * Wraps EdgeEffect construction and pull calls in try/catch: a failing call falls back to the
 * context-only constructor, to a distance of 0, or to onPull.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

internal object EdgeEffectHelper {

    fun create(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (t: Throwable) {
            EdgeEffect(context)
        }
    }

    fun getDistance(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.distance
        } catch (t: Throwable) {
            0f
        }
    }

    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (t: Throwable) {
            // The fallback still applies the pull through onPull but reports 0 as the consumed
            // distance.
            edgeEffect.onPull(deltaDistance, displacement)
            0f
        }
    }
}
