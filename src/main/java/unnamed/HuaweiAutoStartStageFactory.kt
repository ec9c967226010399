/*
 * Koin definition for HuaweiAutoStartStage. It resolves five dependencies from the given scope in
 * constructor order, each type taken from the parameter, and it does not use the supplied
 * ParametersHolder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiAutoStartStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HuaweiAutoStartStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return HuaweiAutoStartStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
