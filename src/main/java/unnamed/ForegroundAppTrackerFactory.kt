/*
 * Builds a ForegroundAppTracker for Koin from the settings provider, PackageManager and
 * AppInfoProvider in the scope. Unlike the repository factories, it neither resolves nor passes a
 * Context.
 */
package unnamed

import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение трекера приложения на переднем плане
 */
internal class ForegroundAppTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        // The arguments are positional, in lookup order.
        return ForegroundAppTracker(storage, packageManager, appInfoProvider)
    }
}
