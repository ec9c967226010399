package unnamed

/** The three cards of the to-do popup's card stack page. */
object CardViewIds {
    val card1 = R.id.popupCard1
    val card2 = R.id.popupCard2
    val card3 = R.id.popupCard3
}
