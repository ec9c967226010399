/*
 * Koin definition for PowerSavingHint2 that fills its three constructor arguments from scope
 * lookups typed by parameter and ignores call parameters.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PowerSavingHint2Factory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PowerSavingHint2(scope.get(), scope.get(), scope.get())
    }

}
