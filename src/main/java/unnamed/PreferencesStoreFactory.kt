/*
 * Despite the factory name, it returns a PermissionsRepository, built from one scope-resolved
 * dependency; the ParametersHolder is ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PreferencesStoreFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PermissionsRepository(scope.get())
    }

}
