/*
 * Constructs a LocationSourcesChecker from the Context, SelfDescribedHintStorage, ContactsGateway
 * and AppConfig found in the Koin scope, using named arguments so parameter order does not matter.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationSourcesCheckerProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationSourcesChecker(
        context = scope.get<Context>(),
        selfDescribedHintStorage = scope.get<SelfDescribedHintStorage>(),
        contactsGateway = scope.get<ContactsGateway>(),
        appConfig = scope.get<AppConfig>()
    )
}
