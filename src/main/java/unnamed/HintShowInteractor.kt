package unnamed

import android.content.Context

/**
 * Shows settings hints over the activity the user is on.
 */
interface HintShowInteractor {
    /**
     * The activity shown now, or null when none is.
     */
    fun getActivityContext(): Context?
}
