/*
 * One-method contract, implemented by ConfigurationObserver, which leaves it abstract.
 */
package unnamed

import android.content.res.Configuration

/** Told when the host activity's configuration changes (theme, locale, size). */
interface ConfigurationHandler {
    fun onConfigurationChanged(newConfig: Configuration)
}
