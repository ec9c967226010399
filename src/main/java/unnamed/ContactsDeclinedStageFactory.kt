/*
 * Builds a ContactsDeclinedStage for Koin by resolving four dependencies from the scope, left to
 * right and typed by the constructor. If any type has no definition, the lookup fails.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.declined.ContactsDeclinedStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsDeclinedStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return ContactsDeclinedStage(scope.get(), scope.get(), scope.get(), scope.get())
    }

}
