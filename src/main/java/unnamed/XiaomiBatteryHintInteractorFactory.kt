/*
 * Creates a XiaomiBatteryHintInteractor for Koin, filling its six constructor arguments from the
 * scope by parameter type. Injection parameters are not used.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class XiaomiBatteryHintInteractorFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return XiaomiBatteryHintInteractor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
