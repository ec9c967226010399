/*
 * Holds three mutable float components as an AnimationVector indexed 0 to 2, with reset and
 * createZero giving zeros and equality comparing all three fields.
 */
package unnamed

class AnimationVector3D(
    private var v1: Float,
    private var v2: Float,
    private var v3: Float
) :
    AnimationVector() {
    override val size: Int
        get() = 3

    override fun get(index: Int): Float {
        // Any index outside 0..2 reads as 0f instead of throwing.
        return when (index) {
            0 -> v1
            1 -> v2
            2 -> v3
            else -> 0f
        }
    }

    override fun reset() {
        v1 = 0f
        v2 = 0f
        v3 = 0f
    }

    override fun set(index: Int, value: Float) {
        // Writes to an index outside 0..2 are silently ignored.
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AnimationVector3D && other.v1 == v1 && other.v2 == v2 && other.v3 == v3
    }

    override fun hashCode(): Int {
        // Mixes the three component hashes with multiplier 31, so swapping components usually
        // changes the result.
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        result = 31 * result + v3.hashCode()
        return result
    }

    override fun createZero(): AnimationVector3D {
        return AnimationVector3D(0f, 0f, 0f)
    }

    override fun toString(): String {
        return "AnimationVector3D: v1 = $v1, v2 = $v2, v3 = $v3"
    }
}
