/*
 * Constructs an AdminRightsStage from the permission and stage interactors, the app config and the
 * Android Context, all resolved from the Koin scope on each invoke call.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.AdminRightsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdminRightsStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Named arguments keep this call independent of the constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AdminRightsStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        config = scope.get<AppConfig>(),
        context = scope.get<Context>()
    )
}
