/*
 * Koin definition that builds a XiaomiBatteryOptimizationStage. Five dependencies are resolved
 * from the scope in constructor order, typed by each parameter, and values handed over in the
 * ParametersHolder are ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.xiaomi.XiaomiBatteryOptimizationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class XiaomiBatteryOptimizationStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return XiaomiBatteryOptimizationStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
