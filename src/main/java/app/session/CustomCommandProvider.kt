/*
 * Single-method interface, so a Kotlin lambda can supply the handler.
 */
package app.session

/**
 * Carries out the server's custom commands (CUSTOM_COMMAND payloads) for the app.
 */
fun interface CustomCommandProvider {

    fun execute(message: String)
}
