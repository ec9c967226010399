/*
 * Supplies a token by resolving IdProvider from the Koin scope on every call, not at construction.
 */
package unnamed

import org.koin.core.scope.Scope

class TokenProvider(
    private val scope: Scope
) : ResultProvider<String>{
    override fun provide() : String = scope.get<IdProvider>().provide()
}
