package unnamed

/**
 * A named symbol; [toString] returns the name.
 */
internal class Symbol(
    private val symbol: String
) {
    /**
     * Returns the name unchanged. Equality is not overridden, so two symbols with the same name
     * print alike but are still different objects.
     */
    override fun toString(): String {
        return symbol
    }
}
