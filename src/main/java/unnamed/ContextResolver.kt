package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextResolver(
  private val component: KoinComponentHolder,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : Lambda<Context>(0), () -> Context {
  override fun invoke(): Context {
    // Scoped components resolve from their own scope, all others from the root scope
    val scope = if (this.component is ScopeComponentHolder) {
      this.component.scope()
    } else {
      this.component.getKoin().scopeRegistry().rootScope()
    }
    // A null qualifier or parameters value is passed unchanged to the scope lookup.
    return scope.get(Context::class, this.qualifier, this.parameters)
  }
}
