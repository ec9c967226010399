/*
 * Reads header lines from the source until the first empty line, with all lines sharing one length
 * budget.
 */
package unnamed

import java.io.IOException

class HeadersReader(private val source: TextSource) {
    /**
     * Budget of 262144 (256 * 1024) passed to each readLine and lowered by each line's length.
     */
    private var remaining: Long = 256 * 1024

    @Throws(IOException::class)
    fun readHeaders(): HttpHeaders {
        val builder = HttpHeaders.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            builder.addLine(line)
        }

        return builder.build()
    }

    @Throws(IOException::class)
    fun readLine(): String = source.readLine(remaining).also {
        remaining -= it.length
    }

    companion object
}
