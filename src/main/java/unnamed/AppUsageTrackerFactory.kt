/*
 * Builds an AppUsageTracker for Koin from the settings provider, PackageManager, AppInfoProvider
 * and Context resolved in the scope; the parameters argument is ignored.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение трекера статистики использования приложений
 */
internal class AppUsageTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        val appContext = scope.get<Context>()
        // The positional arguments follow the lookup order above.
        return AppUsageTracker(storage, packageManager, appInfoProvider, appContext)
    }
}
