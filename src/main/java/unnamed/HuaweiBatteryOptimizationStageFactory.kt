/*
 * Builds a HuaweiBatteryOptimizationStage for Koin. Five dependencies are fetched from the scope,
 * one per constructor argument and typed by that parameter, and the ParametersHolder is left
 * unread, so call-time values have no effect.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBatteryOptimizationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HuaweiBatteryOptimizationStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return HuaweiBatteryOptimizationStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
