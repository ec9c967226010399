package unnamed

private object StructuralEquality : MutationPolicy<Any?> {
    /**
     * Values are equivalent when equals() matches, not only when identical.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
    override fun toString(): String = "StructuralEqualityPolicy"
}
