/*
 * Returns the current id from the scope's IdProvider, resolved again on each call.
 */
package unnamed

import org.koin.core.scope.Scope

internal class IdStringProvider(private val scope: Scope) : ResultProvider<String> {
    override fun provide(): String {
        return scope.get<IdProvider>().currentId()
    }
}
