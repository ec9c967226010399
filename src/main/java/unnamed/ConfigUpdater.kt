/*
 * Each refresh starts its own job on a private IO scope. The handler logs any failure, network or
 * validation. Because of SupervisorJob, later refreshes still run after one fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads the config that the server holds (instrument.loadConfig) and lays it over the current one
 * in [ConfigRepository]; a config that fails validation is not stored.
 */
class ConfigUpdater(
    private val configRepository: ConfigRepository,
    private val api: InstrumentApi,
    private val storeInfo: StoreInfo,
) : Network2 {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        Logger2.tag("ConfigUpdater").error(e, "Config refresh failed")
    })

    override fun refresh(): ConfigRefresh = ConfigRefresh(scope.launch {
        @Suppress("UNCHECKED_CAST")
        val newConfig = configRepository.config.withOverrides(api.loadConfig().filterValues { it != null } as Map<String, Any>)
        // A failed check throws IllegalStateException, which goes to the handler, so the
        // assignment below is skipped and the old config stays.
        check(newConfig.validateConfig(storeInfo.isSupported())) { "Loaded config is invalid" }
        configRepository.config = newConfig
    })
}
