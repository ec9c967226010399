package unnamed

/**
 * An effect controlling how a path draws the outline of its shape.
 */
interface PathEffectFactory {
    companion object{
        /**
         * The arguments are passed unchanged to PathEffects.dash.
         */
        fun createDash(intervals: FloatArray, phase: Float): PathEffectFactory {
            return PathEffects.dash(intervals,phase)
        }
    }
}
