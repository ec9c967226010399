/*
 * Wraps Toast.makeText with a string resource id and the short duration, using the context given
 * at construction.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows short messages from the application context. */
class ContextHelper2(private val context: Context) {
    fun showToast(@StringRes message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
