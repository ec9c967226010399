/*
 * A zero-argument function object that resolves an Android Context from Koin on every invoke. It
 * uses the component's own scope when the component is scoped and the root scope otherwise, and
 * passes the stored qualifier and parameters through unchanged.
 */
package unnamed

import android.content.Context
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import kotlin.jvm.internal.Lambda

@OptIn(KoinInternalApi::class)
class ContextResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Context>(0), () -> Context {
  override fun invoke(): Context {
    // Scoped components resolve from their own scope, all others from the root scope
    val scope = if (this.component is KoinScopeComponent) {
      this.component.scope
    } else {
      this.component.getKoin().scopeRegistry.rootScope
    }
    // Nothing is cached, so each invoke performs a fresh lookup in the chosen scope.
    return scope.get(Context::class, this.qualifier, this.parameters)
  }
}
