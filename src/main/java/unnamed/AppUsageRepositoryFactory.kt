/*
 * Builds an AppUsageRepository for Koin from four scope lookups, passed positionally in the order
 * settings provider, PackageManager, AppInfoProvider, Context.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение репозитория статистики использования приложений
 */
internal class AppUsageRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        val appContext = scope.get<Context>()
        // The arguments are positional, so reordering the constructor's parameters requires
        // reordering them here.
        return AppUsageRepository(storage, packageManager, appInfoProvider, appContext)
    }
}
