/*
 * Turns speech into chat messages: recognized phrases collect in a buffer while listening, and
 * when listening stops the buffer is sent as one message once no new text has arrived for 500 ms.
 * The recognitionState value gates every step. IN_PROGRESS restarts the recognizer after each
 * result or error. IDLE allows a new session. UNAVAILABLE blocks toggling while a send runs.
 * Interactor messages are mirrored for the UI and decide whether the hint may show.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatWithPingoViewModel(
    private val navigatorHolder: ObservableState,
    private val interactor: PingoFriendInteractor,
    private val speechRecognizerWrapper: SpeechRecognizerWrapper,
    private val analytics: AnalyticsTracker2,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel() {

    /**
     * Set by toggleListening at start and stop; their difference is reported on send, e.g. 1000
     * and 4500 give 3500 ms.
     */
    private var listeningStartMillis: Long = 0L
    private var listeningEndMillis: Long = 0L

    private enum class RecognitionState { IN_PROGRESS, IDLE, UNAVAILABLE }

    private val recognitionState = MutableStateFlow(RecognitionState.IDLE)
    /**
     * Holds every recognized phrase, each followed by a space, until sendMessage clears it.
     */
    private val recognizedText: StringBuilder = StringBuilder()
    private val partialTextFlow = MutableSharedFlow<String>()
    private val hintAvailable = MutableStateFlow(true)
    private val errorMessageFlow = MutableSharedFlow<String>()
    private val messagesState = MutableStateFlow<List<ChatMessage>>(emptyList())
    private val listeningDurationMillis: Long
        get() = listeningEndMillis - listeningStartMillis
    private val hintShown = MutableStateFlow(false)

    val isAvailableFlow = recognitionState.map { it != RecognitionState.UNAVAILABLE }
    /**
     * UNAVAILABLE is filtered out, so during a send observers keep the last listening value
     * instead of receiving false.
     */
    val isListeningFlow = recognitionState
        .filter { it != RecognitionState.UNAVAILABLE }
        .map { it == RecognitionState.IN_PROGRESS }
    val tooltipVisibleFlow = combine(hintShown, hintAvailable) { shown, available ->
        !shown && available
    }
    val messages: Flow<List<ChatMessage>> = messagesState.asStateFlow()
    val messageText: SharedFlow<String> = errorMessageFlow.asSharedFlow()
    val hintAvailableState: StateFlow<Boolean> = hintAvailable.asStateFlow()

    init {
        analytics.trackChatOpened(interactor.chatId)

        // Sends the accumulated recognized text once input settles.
        viewModelScope.launch {
            // If stopListening emits at 0 ms and a late result emits at 200 ms, only the later,
            // fuller text is sent, at 700 ms.
            partialTextFlow
                .debounce(500)
                .collect { text ->
                    sendMessage(text)
                }
        }

        viewModelScope.launch {
            interactor.messagesFlow.collect { messages ->
                val lastMessage = messages.lastOrNull()
                // An empty list counts as not typing, so the hint stays available.
                val isTyping = lastMessage?.isTyping() ?: false
                hintAvailable.emit(!isTyping)
                messagesState.emit(messages)
            }
        }

        speechRecognizerWrapper.setListener(object : SpeechRecognizerWrapper.Listener {
            override fun onResult(result: String?) {
                result?.let { onTextRecognized(it) }
                // Restarting here keeps listening going across recognizer sessions until the user
                // toggles off.
                if (recognitionState.value == RecognitionState.IN_PROGRESS) {
                    startListening()
                }
            }

            override fun onError(error: Int) {
                if (recognitionState.value == RecognitionState.IN_PROGRESS) {
                    startListening()
                }
            }
        })
    }

    /**
     * While listening, text is only buffered; in IDLE it also pushes the whole buffer toward the
     * debounced send and marks the hint as shown; in UNAVAILABLE it is dropped.
     */
    private fun onTextRecognized(text: String) = viewModelScope.launch {
        when (recognitionState.value) {
            RecognitionState.IN_PROGRESS -> {
                recognizedText.append(text).append(" ")
                return@launch
            }

            RecognitionState.IDLE -> {
                recognizedText.append(text).append(" ")
                partialTextFlow.emit(recognizedText.toString())
            }

            RecognitionState.UNAVAILABLE -> return@launch
        }
        hintShown.emit(true)
    }

    private fun sendMessage(text: String) = viewModelScope.launch {
        // Set first so that toggleListening ignores taps and isAvailableFlow reports false until
        // the send ends.
        recognitionState.emit(RecognitionState.UNAVAILABLE)
        reportListeningDuration()
        val result = interactor.sendMessage(text)
        result.exceptionOrNull()?.let {
            analytics.trackError(interactor.chatId, it)
            errorMessageFlow.emit(resourcesProvider.getString(R.string.pingo_error_message))
        }
        // Cleared after success or failure alike, and only then does IDLE allow listening again.
        recognizedText.setLength(0)
        recognitionState.emit(RecognitionState.IDLE)
    }

    private fun startListening() = viewModelScope.launch {
        recognitionState.emit(RecognitionState.IN_PROGRESS)
        speechRecognizerWrapper.start()
    }

    private fun stopListening() = viewModelScope.launch {
        recognitionState.emit(RecognitionState.IDLE)
        speechRecognizerWrapper.stop()
        partialTextFlow.emit(recognizedText.toString())
    }

    private fun reportListeningDuration() {
        analytics.trackListeningDuration(interactor.chatId, listeningDurationMillis)
    }

    fun release() {
        navigatorHolder.value?.clearStack()
        stopListening()
    }

    fun toggleListening() {
        // Taps during UNAVAILABLE do nothing, so no session starts while a message is being sent.
        when (recognitionState.value) {
            RecognitionState.IDLE -> {
                listeningStartMillis = System.currentTimeMillis()
                startListening()
            }

            RecognitionState.IN_PROGRESS -> {
                listeningEndMillis = System.currentTimeMillis()
                stopListening()
            }

            RecognitionState.UNAVAILABLE -> {}
        }
    }
}
