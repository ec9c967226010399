package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.ContactsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на доступ к контактам
 */
internal class ContactsStageFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Needs StoreInfo and AppConfig besides the controller, repository and Context. A
     * missing definition throws, and parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        val buildConfigProvider = scope.get<StoreInfo>()
        val appConfig = scope.get<AppConfig>()
        // Named arguments make the call independent of the constructor's parameter order.
        return ContactsStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            buildConfigProvider = buildConfigProvider,
            config = appConfig,
        )
    }
}
