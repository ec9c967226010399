/*
 * Contract for placing content into a container view through a given FragmentManager.
 */
package unnamed

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

interface FragmentAttacher {

    fun attachToContainer(fragmentManager: FragmentManager, @IdRes containerResId: Int)

}
