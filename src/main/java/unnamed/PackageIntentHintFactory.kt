/*
 * Koin definition creating a PackageIntentHint from four dependencies resolved out of the scope by
 * parameter type. The injection parameters are not consulted.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PackageIntentHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PackageIntentHint(scope.get(), scope.get(), scope.get(), scope.get())
    }

}
