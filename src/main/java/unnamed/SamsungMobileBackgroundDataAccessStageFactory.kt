/*
 * Koin definition for SamsungMobileBackgroundDataAccessStage. It pulls three dependencies out of
 * the scope, typed by the constructor, and a missing definition for any one of them makes creation
 * fail.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungMobileBackgroundDataAccessStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SamsungMobileBackgroundDataAccessStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return SamsungMobileBackgroundDataAccessStage(scope.get(), scope.get(), scope.get())
    }

}
