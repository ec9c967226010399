package unnamed

/** Always supplies `false`. */
internal object FalseSupplier : () -> Boolean {
    /**
     * Because this is an object, every caller shares the same instance.
     */
    override fun invoke(): Boolean {
        return false
    }
}
