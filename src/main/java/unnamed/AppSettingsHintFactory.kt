/*
 * Koin definition that builds an AppSettingsHint from three scope lookups, each resolved by the
 * constructor parameter's type, and ignores the ParametersHolder.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class AppSettingsHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return AppSettingsHint(scope.get(), scope.get(), scope.get())
    }

}
