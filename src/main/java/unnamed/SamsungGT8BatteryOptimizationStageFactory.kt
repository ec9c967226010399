/*
 * Koin definition that creates a SamsungGT8BatteryOptimizationStage. It resolves five constructor
 * dependencies from the scope, each typed by its parameter, and ignores whatever the caller passes
 * in the ParametersHolder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungGT8BatteryOptimizationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SamsungGT8BatteryOptimizationStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return SamsungGT8BatteryOptimizationStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
