/*
 * Keeps the app's RemoteConfig in memory and persists it in SharedPreferences as JSON of its
 * config map, together with the save time. At construction it restores the stored config, checking
 * it against the build's supported flag. If that fails, it falls back to a bundled resource chosen
 * by the build's supported and paid flags. A stored config that is missing, unparsable or invalid
 * resets the save time to 0, so the cache counts as stale. Assigning config writes the map and
 * stamps the current time.
 */
package unnamed

import android.content.SharedPreferences

import com.google.gson.Gson

class ConfigRepository(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val configFileReader: ResourceReader,
    private val serverLangProvider: StringSupplier,
    private val simMccProvider: PermissionsHelper,
    private val buildConfigProvider: StoreInfo
) {
    companion object {
        private const val KEY_LAST_CONFIG_SAVE_TIME = "lastConfigSaveTime"
        private const val KEY_STORED_CONFIG = "newConfigStorageKey"
    }

    /**
     * Declared before config on purpose: property initializers run in declaration order, and
     * restoreConfig may write this value, so the delegate must exist first.
     */
    internal var lastCacheTime: Long by
        PreferenceLongDelegates.create(sharedPreferences, KEY_LAST_CONFIG_SAVE_TIME)

    @get:Synchronized
    var config: RemoteConfig = restoreConfig()
        set(config) {
            field = config
            sharedPreferences.edit()
                .putString(KEY_STORED_CONFIG, gson.toJson(config.getConfigMap()))
                .apply()
            lastCacheTime = System.currentTimeMillis()
            Logger2.tag("ConfigUpdater").info("New config stored")
        }

    @Synchronized
    private fun restoreConfig(): RemoteConfig {
        Logger2.tag("ConfigUpdater").info("Restore config")
        val storedConfig: RemoteConfig? = loadStoredConfig()

        return storedConfig ?: loadDefaultConfig()
    }

    private fun loadStoredConfig(): RemoteConfig? {
        Logger2.tag("ConfigUpdater").info("Load config from prefs")
        return try {
            val storedConfigFromPrefs = sharedPreferences.getString(KEY_STORED_CONFIG, null) ?: return null
            val storedConfig: RemoteConfig = parseConfig(storedConfigFromPrefs)
            if (!storedConfig.validateConfig(buildConfigProvider.isSupported())) {
                Logger2.tag("ConfigUpdater").info("Stored config is not correct, reset last cache time")
                lastCacheTime = 0L
                null
            } else {
                storedConfig
            }
        } catch (ex: Exception) {
            lastCacheTime = 0L
            Logger2.tag("ConfigUpdater").error(ex, "Can't restore config from cache, reset last cache time")
            null
        }
    }

    private fun loadDefaultConfig(): RemoteConfig {
        try {
            Logger2.tag("ConfigUpdater").info("Load default config")
            val isFlavorSupported = buildConfigProvider.isSupported()
            val isFlavorPaid = buildConfigProvider.isPaid()
            // For example, a supported but unpaid build picks configSupported; only a build with
            // neither flag gets configDefault.
            val resId = when {
                isFlavorSupported && isFlavorPaid -> ConfigResources.configSupportedPaid
                isFlavorSupported && !isFlavorPaid -> ConfigResources.configSupported
                !isFlavorSupported && isFlavorPaid -> ConfigResources.configPaid
                else -> ConfigResources.configDefault
            }
            val configFromRaw = parseConfig(configFileReader.loadResourceText(resId))
            if (!configFromRaw.validateConfig(isFlavorSupported)) {
                throw Exception("Config is not correct, CRASH THE APP!!!")
            }
            return configFromRaw
        } catch (ex: Exception) {
            // Any failure here, including the validation exception above and parse errors, is
            // rewrapped and thrown, so a bad bundled config stops the app.
            throw Exception("default hardcoded Config is not correct, CRASH THE APP!!!", ex)
        }
    }

    private fun parseConfig(json: String): RemoteConfig {
        val typeToken = ConfigTypeToken().type
        // Gson produces a map, which RemoteConfig wraps together with the language, SIM and build
        // providers.
        val storedConfigMap: Map<String, *> = gson.fromJson(json, typeToken)
        return RemoteConfig(storedConfigMap, serverLangProvider, simMccProvider, buildConfigProvider)
    }
}
