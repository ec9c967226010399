/*
 * Only START and END exist, since the Int-backed constructor is private.
 */
package unnamed

@JvmInline
public value class Direction private constructor(private val value: Int) {
    public companion object {
        public val START: Direction = Direction(0)
        public val END: Direction = Direction(1)
    }
}
