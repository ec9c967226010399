/*
 * Builds a PermissionsStateHolder from a single dependency resolved from the Koin scope, and
 * ignores the supplied parameters.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionsStateHolderFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PermissionsStateHolder(scope.get())
    }

}
