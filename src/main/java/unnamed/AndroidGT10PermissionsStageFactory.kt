/*
 * Supplies Koin with an AndroidGT10PermissionsStage. invoke gathers the interactors, an SDK
 * version provider, a vendor detector, Context, StoreInfo and AppConfig from the scope and hands
 * each to the matching named constructor argument. The result is returned as Any, so the caller
 * must cast it to the stage type.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10PermissionsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии AndroidGT10PermissionsStage
 */
internal class AndroidGT10PermissionsStageFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Performs seven scope lookups. A missing definition for any of them
     * throws before the stage is constructed. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val apiVersionProvider = scope.get<SdkVersionProvider>()
        // The DeviceVendorDetector is held as permissionStateProvider and passed on as
        // firmwareProvider.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        val context = scope.get<Context>()
        // StoreInfo reaches the stage under the name buildConfigProvider.
        val buildConfigProvider = scope.get<StoreInfo>()
        val appConfig = scope.get<AppConfig>()
        return AndroidGT10PermissionsStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            apiVersionProvider = apiVersionProvider,
            firmwareProvider = permissionStateProvider,
            context = context,
            buildConfigProvider = buildConfigProvider,
            config = appConfig,
        )
    }
}
