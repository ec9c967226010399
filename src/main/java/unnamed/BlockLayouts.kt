package unnamed

/** One row layout per pingods UniversalBlock.RowType. */
object BlockLayouts {
    val textRow: Int = R.layout.pingods_block_text_row
    val toggleRow: Int = R.layout.pingods_block_toggle_row
    val radioRow: Int = R.layout.pingods_block_radio_row
    val checkBoxRow: Int = R.layout.pingods_block_checkbox_row
    val arrowRow: Int = R.layout.pingods_block_arrow_row
}
