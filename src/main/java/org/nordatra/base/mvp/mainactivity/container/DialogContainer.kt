/*
 * Supplies a full-size FrameLayout as the view of the dialog layer's host fragment.
 */
package org.nordatra.base.mvp.mainactivity.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * Host fragment of the dialog layer (drawn above the screens): the navigator adds dialogs to its child fragment manager,
 * into this fragment's own view, which carries the same container id as the host view.
 */
class DialogContainer : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // The view takes the container's id, so a child transaction naming that id finds this
            // view itself; without a container it gets NO_ID.
            id = container?.id ?: View.NO_ID
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
}
