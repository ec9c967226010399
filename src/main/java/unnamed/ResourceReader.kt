/*
 * A single-method interface that loads text for an integer resource id, so a lambda can implement
 * it.
 */
package unnamed

import java.io.IOException

fun interface ResourceReader {

    @Throws(IOException::class)
    fun loadResourceText(configResource: Int): String
}
