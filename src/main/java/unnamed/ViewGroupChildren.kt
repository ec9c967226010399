/*
 * A lazy sequence that reads the group's children live on each iteration instead of copying them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** A group's children, through androidx.core's ViewGroup.children. */
object ViewGroupChildren {
    fun childrenOf(group: ViewGroup): Sequence<View> = group.children
}
