package unnamed

import android.view.View

interface ViewHost2 {

    /**
     * Both default to null, so implementers override only what they provide.
     */
    fun getViewRoot(): View? = null

    fun getSubCompositionView(): SubCompositionView? = null
}
