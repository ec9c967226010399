/*
 * Builds a SystemSettingsHint for Koin by passing four scope lookups, each typed by its
 * constructor parameter. Call-time parameters are ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SystemSettingsHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return SystemSettingsHint(scope.get(), scope.get(), scope.get(), scope.get())
    }

}
