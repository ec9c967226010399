/*
 * Builds a PermissionSyncRepository for Koin from the settings provider, PackageManager,
 * AppInfoProvider and Context resolved in the scope; parameters are ignored.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение репозитория хранения разрешений
 */
internal class PermissionSyncRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        val appContext = scope.get<Context>()
        // These four go in positionally, in the order they were looked up, so the constructor's
        // parameter order must match.
        return PermissionSyncRepository(storage, packageManager, appInfoProvider, appContext)
    }
}
