/*
 * Koin definition that creates a SecondaryAppSettingsHint from three dependencies resolved out of
 * the scope by parameter type, with the ParametersHolder unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondaryAppSettingsHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return SecondaryAppSettingsHint(scope.get(), scope.get(), scope.get())
    }

}
