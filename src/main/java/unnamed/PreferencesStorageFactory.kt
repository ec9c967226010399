/*
 * Builds a PreferencesStorage for Koin that wraps the SharedPreferences found in the scope, the
 * same source the preference cache factory uses; parameters are ignored.
 */
package unnamed

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение хранилища настроек приложения
 */
internal class PreferencesStorageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val sharedPrefs = scope.get<SharedPreferences>()
        return PreferencesStorage(sharedPrefs)
    }
}
