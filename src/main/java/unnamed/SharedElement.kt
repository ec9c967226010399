package unnamed

import android.view.View

/**
 * A view shared with the next screen: name is its transition name, key the name the next screen
 * looks it up by.
 */
data class SharedElement(
    val view: View,
    val name: String,
    val key: String
)
