package unnamed

/**
 * Convenience function to convert [EdgeInsets] to [NamedInsets].
 *
 * @param name The name associated with this Insets.
 */
fun toNamedInsets(insets: EdgeInsets, name: String): NamedInsets =
    NamedInsets(insets.toInsetsValues(), name)

/**
 * Convenience function to convert [EdgeInsets] to [InsetsBox].
 */
fun EdgeInsets.toInsetsValues(): InsetsBox = InsetsBox(left, top, right, bottom)
