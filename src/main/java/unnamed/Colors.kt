package unnamed

/** Text colours of the code input states. */
object Colors {
    val success = R.color.code_input_success
    val focused = R.color.code_input_focused
    val error = R.color.code_input_error
}
