/*
 * Constructs an ActionLabelProvider from the Context, AppConfig and StoreInfo resolved from the
 * Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppUsageSourceProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The StoreInfo instance is passed under the parameter name buildConfigProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ActionLabelProvider(
        context = scope.get<Context>(),
        config = scope.get<AppConfig>(),
        buildConfigProvider = scope.get<StoreInfo>()
    )
}
