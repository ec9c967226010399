/*
 * Supplies FullScreenPopupFragment's layout and view ids from constructor arguments, apart from
 * the container id, which every subclass takes from ContainerIds.containerId; subclasses still
 * have to implement createContentView.
 */
package org.nordatra.base.mvvm

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import unnamed.BackHandler
import unnamed.ContainerIds

abstract class BlankFullScreenPopupFragment(
    @LayoutRes private val initialLayoutId: Int,
    @IdRes private val initialPinViewId: Int,
    @IdRes private val initialDarkBgId: Int,
    @IdRes private val initialBehaviorViewId: Int
) : FullScreenPopupFragment(), BackHandler {

    override val layoutId: Int = initialLayoutId
    override val containerId: Int = ContainerIds.containerId
    override val behaviorViewId: Int = initialBehaviorViewId
    override val pinViewId: Int = initialPinViewId
    override val darkBgId: Int = initialDarkBgId
}
