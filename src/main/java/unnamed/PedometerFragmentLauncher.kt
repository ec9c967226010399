package unnamed

import androidx.fragment.app.FragmentManager
import org.nordatra.pedometer.child.impl.ui.PedometerFragment

/**
 * PedometerFragmentLauncher — concrete [FragmentAttacher] implementation.
 *
 * Puts a new [PedometerFragment] into the container with the given id
 * within a single fragment transaction.
 */
class PedometerFragmentLauncher : FragmentAttacher {

    /**
     * Each call creates a fresh PedometerFragment, so repeated calls never share one instance.
     */
    override fun attachToContainer(fragmentManager: FragmentManager, containerResId: Int) {
        fragmentManager
            .beginTransaction()
            .replace(containerResId, PedometerFragment())
            .commit()
    }
}
