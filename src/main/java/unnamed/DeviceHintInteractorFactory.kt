/*
 * Builds a DeviceHintInteractor for Koin, passing six scope.get() results whose types are inferred
 * from the constructor's parameters. The ParametersHolder stays unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceHintInteractorFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return DeviceHintInteractor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
