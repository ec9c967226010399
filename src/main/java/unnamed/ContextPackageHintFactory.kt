/*
 * Koin definition that creates a ContextPackageHint from six scope lookups, one per constructor
 * argument, each typed by that parameter. Call-time parameters are not read.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextPackageHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return ContextPackageHint(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
