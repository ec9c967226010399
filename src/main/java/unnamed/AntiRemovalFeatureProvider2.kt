package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Whether protection against removing the app is on: the last answer of the backend, kept in the
 * shared preferences so it is known at once on the next start. Built when Koin starts (AppModule),
 * it asks the backend once in the background; until an answer came, the kept value (or off) holds.
 */
class AntiRemovalFeatureProvider2(
    private val context: Context,
    private val interactor: AntiRemovalInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val sharedPreferences: SharedPreferences,
    private val childInfoInteractor: ChildInfoInteractor,
) : AntiRemovalFeatureProvider {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            runCatching { interactor.isFeatureEnabled() }
                .onSuccess { enabled -> sharedPreferences.edit { putBoolean(KEY_ENABLED, enabled) } }
                .onFailure { Logger.tag(TAG).error(it, "Can't load the anti-removal state") }
        }
    }

    override fun isEnabled(): Boolean = sharedPreferences.getBoolean(KEY_ENABLED, false)

    private companion object {
        const val TAG = "AntiRemoval"
        const val KEY_ENABLED = "antiRemovalEnabled"
    }
}
