package unnamed

/**
 * Package-level logger; the name passed to PluginLoggers labels its output.
 */
val LOGGER = PluginLoggers.forName("io.ktor.client.plugins.HttpPlainText")
