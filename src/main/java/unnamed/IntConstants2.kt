/*
 * Wraps an Int as an inline value class. The companion defines the values 1, 2 and 3; Default and
 * Fallback alias First, and Secondary aliases Second.
 */
package unnamed

@JvmInline
value class IntConstants2(val value: Int) {
    public companion object Companion {
        public val First: IntConstants2 = IntConstants2(1)
        public val Second: IntConstants2 = IntConstants2(2)
        public val Default: IntConstants2 = First
        public val Secondary: IntConstants2 = Second
        public val Third: IntConstants2 = IntConstants2(3)
        public val Fallback: IntConstants2 = Default
    }
}
