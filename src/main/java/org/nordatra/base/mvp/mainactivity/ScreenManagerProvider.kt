/*
 * Fetches the ScreenManager from Koin through the given Android component whenever invoked,
 * passing the optional qualifier and parameters; MainActivity wraps it in a lazy delegate.
 */
package org.nordatra.base.mvp.mainactivity

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ScreenManager

internal class ScreenManagerProvider(
    private val factoryHost: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
  ) : () -> ScreenManager {
  override fun invoke(): ScreenManager =
    factoryHost.get<ScreenManager>(qualifier, parameters) 
}
