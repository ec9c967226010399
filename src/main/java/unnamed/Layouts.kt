/*
 * Names the layout ids of the step item, the self-closing dialog, and the debug, diagnostic and
 * no_google_services_pingo screens.
 */
package unnamed

/**
 * Layout resource ids.
 */
object Layouts {
    val stepItem = R.layout.step_item
    val selfcloseDialog = R.layout.selfclose_dialog
    val fragment_debug = R.layout.fragment_debug
    val fragment_diagnostic = R.layout.fragment_diagnostic
    val no_google_services_pingo_fragment = R.layout.no_google_services_pingo_fragment
}
