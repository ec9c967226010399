/*
 * Gives the app signature's SHA-1 as a string.
 */
package geo.socket

interface SignatureRepository {
    fun getAppSha1(): String
}
