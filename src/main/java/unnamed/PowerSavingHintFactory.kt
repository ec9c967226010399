/*
 * Koin definition for PowerSavingHint. Its three constructor arguments are resolved from the scope
 * by parameter type, and the injection parameters go unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PowerSavingHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PowerSavingHint(scope.get(), scope.get(), scope.get())
    }

}
