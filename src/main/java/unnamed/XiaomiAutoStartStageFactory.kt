/*
 * Koin definition for XiaomiAutoStartStage. It supplies five constructor arguments through
 * scope.get(), each type inferred from the parameter, and it does not read the supplied
 * ParametersHolder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.xiaomi.XiaomiAutoStartStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class XiaomiAutoStartStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return XiaomiAutoStartStage(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
