/*
 * Koin factory lambda that builds an AntiRemovalFeatureProvider2 by resolving five dependencies
 * from the given scope and passing them to its constructor; the parameters holder is never read.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AntiRemovalFeatureProviderFactory : Lambda<AntiRemovalFeatureProvider2>(2),
    Function2<Scope, ParametersHolder, AntiRemovalFeatureProvider2> {
    override fun invoke(scope: Scope, params: ParametersHolder): AntiRemovalFeatureProvider2 {
        val context = scope.get<Context>()
        val interactor = scope.get<AntiRemovalInteractor>()
        val lastUsePermissionRepository = scope.get<ResourcesProvider>()
        val sharedPreferences = scope.get<SharedPreferences>()
        val childInteractor = scope.get<ChildInfoInteractor>()

        // Argument order must match the constructor, with the ResourcesProvider in third position.
        return AntiRemovalFeatureProvider2(
            context,
            interactor,
            lastUsePermissionRepository,
            sharedPreferences,
            childInteractor
        )
    }
}
