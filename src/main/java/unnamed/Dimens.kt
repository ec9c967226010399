/*
 * Holds dimension resource ids, not pixel sizes. Callers must resolve them, for example with
 * Resources.getDimensionPixelSize, before using them as sizes.
 */
package unnamed

object Dimens {
    val buttonBlockPaddingTop: Int = R.dimen.button_block_padding_top
    val buttonBlockPaddingBottom: Int = R.dimen.button_block_padding_bottom
    val buttonBlockPaddingStart: Int = R.dimen.button_block_padding_start
    val buttonBlockPaddingEnd: Int = R.dimen.button_block_padding_end
    val textComboPaddingStart: Int = R.dimen.text_combo_padding_start
    val textComboPaddingEnd: Int = R.dimen.text_combo_padding_end
    /**
     * The last three ids come from the pedometer's dimension resources.
     */
    val base: Int = R.dimen.pedometer_base
    val firstStepMargin: Int = R.dimen.pedometer_first_step_margin
    val stepMargin: Int = R.dimen.pedometer_step_margin
}
