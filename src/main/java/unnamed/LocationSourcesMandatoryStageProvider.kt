/*
 * Constructs a LocationSourcesMandatoryStage from a DeviceVendorDetector, both interactors and the
 * Context resolved from the Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationSourcesMandatoryStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The vendor detector is passed as firmwareProvider and is resolved first, before the
     * interactors.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationSourcesMandatoryStage(
        firmwareProvider = scope.get<DeviceVendorDetector>(),
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>()
    )
}
