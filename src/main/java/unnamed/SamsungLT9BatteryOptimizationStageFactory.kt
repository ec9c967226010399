/*
 * Builds a SamsungLT9BatteryOptimizationStage for Koin from three scope.get() lookups, each typed
 * by the corresponding constructor parameter. No injection-time parameters are read from the
 * ParametersHolder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungLT9BatteryOptimizationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SamsungLT9BatteryOptimizationStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return SamsungLT9BatteryOptimizationStage(scope.get(), scope.get(), scope.get())
    }

}
