/*
 * Picks the InputConnectionWrapper by platform version: InputConnectionApi34 on API 34 and later,
 * InputConnectionLegacy below it.
 */
package unnamed

import android.os.Build
import android.view.inputmethod.InputConnection

fun create(
    delegate: InputConnection,
    onConnectionClosed: (InputConnectionWrapper) -> Unit
): InputConnectionWrapper {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        InputConnectionApi34(delegate, onConnectionClosed)
    } else {
        InputConnectionLegacy(delegate, onConnectionClosed)
    }
}
