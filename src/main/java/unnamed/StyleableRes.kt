/*
 * The attribute set GraphicBlock reads from XML, with indices for illustration type, pregnancy
 * flag and background type.
 */
package unnamed

object StyleableRes {
    val graphicBlock: IntArray = R.styleable.GraphicBlock
    val graphicBlockIllustrationType: Int = R.styleable.GraphicBlock_graphicBlockIllustrationType
    val graphicBlockIsPregnancy: Int = R.styleable.GraphicBlock_graphicBlockIsPregnancy
    val graphicBlockBackgroundType: Int = R.styleable.GraphicBlock_graphicBlockBackgroundType
}
