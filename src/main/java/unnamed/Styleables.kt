/*
 * Attribute arrays and TypedArray indices for several custom views: ButtonBlock, TextCombo,
 * PopupCloudView, GroupCard and UniversalGroup. Read an index only from a TypedArray obtained with
 * its own array, for example textComboTitle with textCombo.
 */
package unnamed

object Styleables {
    val buttonBlock: IntArray = R.styleable.ButtonBlock
    val buttonBlockBackgroundType: Int = R.styleable.ButtonBlock_buttonBlockBackgroundType
    val textCombo: IntArray = R.styleable.TextCombo
    val textComboTitle: Int = R.styleable.TextCombo_textComboTitle
    val textComboSubtitle: Int = R.styleable.TextCombo_textComboSubtitle
    val textComboGravity: Int = R.styleable.TextCombo_textComboGravity
    val textComboPositionOffset: Int = R.styleable.TextCombo_textComboPositionOffset
    val textComboTextSize: Int = R.styleable.TextCombo_textComboTextSize
    val textComboSideMargin: Int = R.styleable.TextCombo_textComboSideMargin
    val textComboPaddingStart: Int = R.styleable.TextCombo_textComboPaddingStart
    val textComboPaddingEnd: Int = R.styleable.TextCombo_textComboPaddingEnd
    val PopupCloudView: IntArray = R.styleable.PopupCloudView
    val PopupCloudView_headerType: Int = R.styleable.PopupCloudView_headerType
    val PopupCloudView_title: Int = R.styleable.PopupCloudView_title
    val PopupCloudView_message: Int = R.styleable.PopupCloudView_message
    val PopupCloudView_closeVisible: Int = R.styleable.PopupCloudView_closeVisible
    val PopupCloudView_ratingVisible: Int = R.styleable.PopupCloudView_ratingVisible
    val GroupCard_radius: Int = R.styleable.GroupCard_radius
    val GroupCard_elevation: Int = R.styleable.GroupCard_elevation
    val UniversalGroup: IntArray = R.styleable.UniversalGroup
    val UniversalGroup_dividerShown: Int = R.styleable.UniversalGroup_dividerShown
    val UniversalGroup_groupType: Int = R.styleable.UniversalGroup_groupType
    /**
     * groupRadius and groupElevation hold the same ids as GroupCard_radius and
     * GroupCard_elevation; either name reads the same attribute.
     */
    val groupRadius: Int = R.styleable.GroupCard_radius
    val groupElevation: Int = R.styleable.GroupCard_elevation
    @JvmField val universalGroup: IntArray = R.styleable.UniversalGroup
    val universalGroupDividerShown: Int = R.styleable.UniversalGroup_dividerShown
    val universalGroupType: Int = R.styleable.UniversalGroup_groupType
}
