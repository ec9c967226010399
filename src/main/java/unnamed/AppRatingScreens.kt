package unnamed

/**
 * Where the rate screen leads: the store's review for a high rating, the comment screen for a
 * low one; as the rate screen's [RateAppNavigator] these are its feedback and store.
 */
interface AppRatingScreens : RateAppNavigator {
    fun requestStoreReview()
    fun openCommentScreen(rating: Int)

    override fun openFeedback(rating: Int) = openCommentScreen(rating)
    override fun openStore() = requestStoreReview()
}
