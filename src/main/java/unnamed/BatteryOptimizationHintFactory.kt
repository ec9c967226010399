/*
 * Koin definition that creates a BatteryOptimizationHint. Its five constructor arguments each come
 * from a scope.get() call typed by the parameter, and the passed parameters go unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BatteryOptimizationHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return BatteryOptimizationHint(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
