/*
 * attrs is passed to obtainStyledAttributes; each other value is an index into the TypedArray it
 * returns.
 */
package unnamed

/** The PopupCardView attributes. */
object PopupCardStyleable {
    val attrs: IntArray = R.styleable.PopupCardView
    val layoutAttr = R.styleable.PopupCardView_popupCardLayout
    val titleAttr = R.styleable.PopupCardView_popupCardTitle
    val scaleAttr = R.styleable.PopupCardView_popupCardImageScale
    val iconAttr = R.styleable.PopupCardView_popupCardIcon
}
