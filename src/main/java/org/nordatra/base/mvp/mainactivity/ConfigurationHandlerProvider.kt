/*
 * Resolves a ConfigurationHandler from Koin through the given Android component on each call, so
 * it can act as the initializer of a lazy delegate.
 */
package org.nordatra.base.mvp.mainactivity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ConfigurationHandler

internal class ConfigurationHandlerProvider(
    private val factoryHost: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
  ) : () -> ConfigurationHandler {
  /**
   * With the default nulls, the unqualified definition is resolved without parameters.
   */
  override fun invoke(): ConfigurationHandler =
    factoryHost.get<ConfigurationHandler>(qualifier,
    parameters) 
}
