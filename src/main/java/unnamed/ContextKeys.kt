/*
 * Two attribute keys: one holds a CallLogger, and one holds a Unit marker for disabling logging.
 */
package unnamed

public val callLogger: AttributeKey<CallLogger> = AttributeKey("CallLogger")

public val disableLogging: AttributeKey<Unit> = AttributeKey("DisableLogging")
