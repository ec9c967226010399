package unnamed

/** Where the rate-app screen sends the child: feedback for low ratings, the store for high ones. */
interface RateAppNavigator {
    fun openFeedback(rating: Int)
    fun openStore()
}
