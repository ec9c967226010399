/*
 * Koin definition that builds a PackageStateHint from five scope.get() calls typed by the
 * constructor, without reading the ParametersHolder.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PackageStateHintFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return PackageStateHint(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }

}
