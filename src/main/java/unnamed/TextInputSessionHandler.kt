package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * A class that can be used to manage the current input session, tracking the current session and
 * handling stale session requests.
 */
@ExperimentalMarker
open class TextInputSessionHandler(private val platformTextInputService: PlatformInputService) {

    /**
     * Held atomically so endSession can clear the session only while it is unchanged.
     */
    private val currentSession = AtomicReference<InputSession?>(null)

    /**
     * The current text input session, or null if there isn't one.
     */
    fun getCurrentSession(): InputSession? = currentSession.get()

    @ExperimentalMarker
    fun hideKeyboard() {
        platformTextInputService.hideSoftwareKeyboard()
    }

    @ExperimentalMarker
    fun hideKeyboardIfSessionActive() {
        if (getCurrentSession() != null) {
            platformTextInputService.dismissSoftwareKeyboard()
        }
    }

    open fun startInput(
        value: TextInputValue,
        imeOptions: ImeConfig,
        onEditCommand: Function1<List<EditOperation>, Unit>,
        onImeActionPerformed: Function1<ImeActionKind, Unit>
    ): InputSession {
        platformTextInputService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
        // The new session replaces any earlier one, so ending the earlier session later has no
        // effect.
        return InputSession(this, platformTextInputService).also { currentSession.set(it) }
    }

    /**
     * Detaches the platform service and starts a new current session.
     */
    fun restartInput() {
        platformTextInputService.onDetach()
        // The session is replaced here too, so sessions handed out earlier become stale.
        InputSession(this, platformTextInputService).also { currentSession.set(it) }
    }

    fun stopInput() {
        platformTextInputService.hideSoftwareKeyboard()
    }

    /** Ends [session] only if it is still the current one. */
    open fun endSession(session: InputSession) {
        // A stale session fails the compare, so input goes on for the current one.
        val discarded = currentSession.compareAndSet(session, null)
        if (discarded) {
            platformTextInputService.stopInput()
        }
    }
}
