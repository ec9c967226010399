/*
 * Builds an InstalledAppsRepository for Koin from four scope lookups (settings provider,
 * PackageManager, AppInfoProvider and Context), passed positionally; the parameters argument is
 * unused.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение репозитория хранения списка установленных приложений
 */
internal class InstalledAppsRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Lookups run in order, so the first type lacking a definition throws and the rest are
        // never resolved.
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        val appContext = scope.get<Context>()
        return InstalledAppsRepository(storage, packageManager, appInfoProvider, appContext)
    }
}
