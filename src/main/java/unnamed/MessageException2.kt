/*
 * An Exception whose only constructor argument is its message.
 */
package unnamed

class MessageException2(message: String) : Exception(message)
