/*
 * Gives the LayoutInflater for the context of a parent view group.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal val LayoutInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
