/*
 * Resolves the StartupHandler from Koin through the given component on every invocation, with the
 * optional qualifier and parameters, serving as a lazy initializer in MainActivity.
 */
package org.nordatra.base.mvp.mainactivity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.StartupHandler

internal class StartupHandlerProvider(
    private val factoryHost: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
  ) : () -> StartupHandler {
  override fun invoke(): StartupHandler =
    factoryHost.get<StartupHandler>(qualifier, parameters) 
}
