/*
 * Constructs an AccessibilityServiceStage from five dependencies looked up in the Koin scope,
 * creating a new stage on every invoke call.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.accessibility.AccessibilityServiceStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Extends Lambda with arity 2 and implements Function2, so it can be called as a definition that
 * receives a scope and a parameters holder.
 */
class AccessibilityServiceStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The DeviceVendorDetector goes in as firmwareProvider; lookups run in written order, and the
     * first type the scope cannot resolve aborts the build.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AccessibilityServiceStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>(),
        firmwareProvider = scope.get<DeviceVendorDetector>(),
        config = scope.get<AppConfig>()
    )
}
