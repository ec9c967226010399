/*
 * Builds a UsageEventRepository for Koin from a UsageEventSource, the settings provider,
 * PackageManager, AppInfoProvider and a StageRouter, all resolved in the scope and passed by name.
 */
package unnamed

import android.content.pm.PackageManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение репозитория хранения событий использования приложений
 */
internal class UsageEventRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val usageEventSource = scope.get<UsageEventSource>()
        val storage = scope.get<AppSettingsProvider>()
        val packageManager = scope.get<PackageManager>()
        val appInfoProvider = scope.get<AppInfoProvider>()
        // Unlike the other repository factories, this one needs a StageRouter and no Context.
        // Lookups throw on the first missing definition.
        val stageRouter = scope.get<StageRouter>()
        return UsageEventRepository(
            usageEventSource = usageEventSource,
            storage = storage,
            packageManager = packageManager,
            appInfoProvider = appInfoProvider,
            stageRouter = stageRouter
        )
    }
}
