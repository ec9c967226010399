package unnamed

/** String ids of the rate-app screen. */
object RateAppStrings {
    val firstTitle = R.string.rate_app_first_title
    val secondTitle = R.string.rate_app_second_title
}
