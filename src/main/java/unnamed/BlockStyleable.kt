package unnamed

/** The attributes that the pingods UniversalBlock reads. */
object BlockStyleable {
    val UniversalBlock: IntArray = R.styleable.UniversalBlock
    val type: Int = R.styleable.UniversalBlock_type
    val icon: Int = R.styleable.UniversalBlock_icon
    val iconTint: Int = R.styleable.UniversalBlock_iconTint
    val iconTintMode: Int = R.styleable.UniversalBlock_iconTintMode
    val titleTint: Int = R.styleable.UniversalBlock_titleTint
    val arrowTint: Int = R.styleable.UniversalBlock_arrowTint
    val title: Int = R.styleable.UniversalBlock_title
    val subtitle: Int = R.styleable.UniversalBlock_subtitle
    val checked: Int = R.styleable.UniversalBlock_checked
    val image: Int = R.styleable.UniversalBlock_image
    val secondImage: Int = R.styleable.UniversalBlock_secondImage
}
