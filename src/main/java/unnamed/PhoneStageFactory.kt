package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.PhoneStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на доступ к телефону
 */
internal class PhoneStageFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Performs five scope lookups, including StoreInfo and AppConfig. Any missing
     * definition throws before the stage is built. Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        val buildConfigProvider = scope.get<StoreInfo>()
        val appConfig = scope.get<AppConfig>()
        // Named arguments, so the lookup order above need not follow the constructor.
        return PhoneStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            buildConfigProvider = buildConfigProvider,
            config = appConfig,
        )
    }
}
