/*
 * An Enableable variant whose enabled property reads false unless an implementer overrides it.
 */
package unnamed

interface ToggleableSlot<V : AnimationVector> : Enableable<V> {
    override val enabled: Boolean get() = false
}
