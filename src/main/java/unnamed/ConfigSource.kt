/*
 * Wraps the push-token query and maps the backend's response to a plain Boolean through
 * requireData.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

/** Tells whether the push token that the backend holds for this device is an actual one. */
class ConfigSource(private val config: Config) {

    fun load(): Single<Boolean> = config.hasPushToken().map { it.requireData() }
}
