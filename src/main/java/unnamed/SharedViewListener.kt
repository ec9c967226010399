/*
 * A callback that receives the shared view once it is ready to use.
 */
package unnamed

import android.view.View

interface SharedViewListener {
    fun onSharedViewReady(sharedPingo: View)
}
