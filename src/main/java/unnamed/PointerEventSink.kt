/*
 * An internal type combining PointerHandler and AN, adding no members.
 */
package unnamed

internal interface PointerEventSink : PointerHandler, AN
