/*
 * Koin definition that constructs a HuaweiBatteryNotificationStage from four scope lookups, each
 * typed by its constructor parameter. Values passed through the ParametersHolder never reach the
 * stage.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBatteryNotificationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HuaweiBatteryNotificationStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return HuaweiBatteryNotificationStage(scope.get(), scope.get(), scope.get(), scope.get())
    }

}
