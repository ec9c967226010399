/*
 * Copies the characters from startIndex up to endIndex into destination, starting at
 * destinationOffset, using java.lang.String.getChars. Bounds outside the string throw
 * IndexOutOfBoundsException.
 */
package unnamed

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun String.getCharsInto(
        destination: CharArray,
        destinationOffset: Int,
        startIndex: Int,
        endIndex: Int)
{
    (this as java.lang.String).getChars(startIndex, endIndex, destination, destinationOffset)
}
