/*
 * Kotlin's copyTo does the copying; the nested use blocks close the output, then the input, even
 * when copying throws.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream

object StreamUtils {
    /** Copies [input] to [output] and closes both. */
    @JvmStatic fun copy(input: InputStream, output: OutputStream) {
        input.use { output.use { input.copyTo(it) } }
    }
}
