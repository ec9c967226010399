/*
 * Supplies a string by resolving IdProvider from the scope on every call.
 */
package unnamed

import org.koin.core.scope.Scope

class StringProviderImpl(private val scope: Scope): ResultProvider<String> {
    override fun provide(): String {
        return  scope.get<IdProvider>().provide()
    }
}
