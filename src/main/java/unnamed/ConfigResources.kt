/*
 * Raw resource ids; all four values are equal, so code that picks among them always reads the same
 * file.
 */
package unnamed

import org.nordatra.app.R

/**
 * The bundled default configs, one per flavour; this build ships a single default config that
 * holds every key, so each flavour reads it.
 */
object ConfigResources {
    val configDefault = R.raw.config_default
    val configSupported = R.raw.config_default
    val configPaid = R.raw.config_default
    val configSupportedPaid = R.raw.config_default
}
