/*
 * Contract for translating an Android KeyEvent into the app's KeyAction.
 */
package unnamed

import android.view.KeyEvent

interface KeyEventMapper {
    fun mapKeyEvent(keyEvent: KeyEvent): KeyAction
}
