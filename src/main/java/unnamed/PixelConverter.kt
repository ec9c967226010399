/*
 * Declares one conversion from a pixel amount to dp, as a float.
 */
package unnamed

 interface PixelConverter {
    public fun convertPixelsToDp(pixels: Float): Float
}
