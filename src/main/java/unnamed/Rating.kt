/*
 * Closed set of rating levels, each carrying its own integer value.
 */
package unnamed

sealed class Rating(val rating: Int) {
    class Low(rating: Int): Rating(rating)
    class Medium(rating: Int): Rating(rating)
    class High(rating: Int): Rating(rating)
}
