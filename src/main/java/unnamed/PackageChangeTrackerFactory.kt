/*
 * Builds a PackageChangeTracker for Koin from the settings provider, PackageManager and
 * AppInfoProvider in the scope, without a Context; the parameters argument is unused.
 */
package unnamed

import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение трекера изменения списка установленных приложений
 */
internal class PackageChangeTrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        // The positional arguments follow the lookup order above.
        return PackageChangeTracker(storage, packageManager, appInfoProvider)
    }
}
