/*
 * Creates a HuaweiBackgroundDataAccessStage when Koin asks for one. Each of the five constructor
 * arguments is a scope.get() typed by its parameter, and any parameters passed at injection time
 * are ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBackgroundDataAccessStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HuaweiBackgroundDataAccessStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return HuaweiBackgroundDataAccessStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
