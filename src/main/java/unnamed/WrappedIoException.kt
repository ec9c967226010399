/*
 * Wraps any Throwable as the cause of an IOException.
 */
package unnamed

import java.io.IOException

class WrappedIoException(cause: Throwable) : IOException(cause)
