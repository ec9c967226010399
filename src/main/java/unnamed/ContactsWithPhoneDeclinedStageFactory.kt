/*
 * Koin definition for ContactsWithPhoneDeclinedStage. It fills four constructor arguments with
 * scope.get(), which infers each type from the matching parameter, and ignores the
 * ParametersHolder argument entirely.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.declined.ContactsWithPhoneDeclinedStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContactsWithPhoneDeclinedStageFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    public final operator override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
       return ContactsWithPhoneDeclinedStage(scope.get(), scope.get(), scope.get(), scope.get())
    }

}
