/*
 * Holds an optional string value and string predicate, both fixed at null.
 */
package unnamed

 class MatchRule {
    public val value: String? = null
    public val matcher: ((String) -> Boolean)? = null
}
