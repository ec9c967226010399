/*
 * Defines an application exception that carries only a message string.
 */
package unnamed

class MessageException(
    message: String,
) : AppException(message)
