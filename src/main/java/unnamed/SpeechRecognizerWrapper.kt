/*
 * Registers one RecognitionListener at construction and forwards only final results and errors to
 * the current Listener; every other callback is ignored. Callers set a listener, then call start
 * and later stop; with no listener set, results and errors are dropped.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Listens for one phrase at a time with the on-device recogniser and hands the best match (or the
 * error code) to its listener.
 */
class SpeechRecognizerWrapper(private val speechRecognizer: SpeechRecognizer) {

    interface Listener {
        fun onResult(result: String?)
        fun onError(error: Int)
    }

    /**
     * Read inside the recognizer callbacks, so replacing it between start and the result sends
     * that result to the new listener.
     */
    private var listener: Listener? = null

    init {
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}

            override fun onError(error: Int) {
                listener?.onError(error)
            }

            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Only the best match is passed on; an empty or missing list gives onResult(null).
                listener?.onResult(matches?.firstOrNull())
            }
        })
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // Free-form model and no language extra, so the recogniser uses its default language.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        }
        speechRecognizer.startListening(intent)
    }

    fun stop() {
        // Ends audio capture; a final result or error can still arrive afterwards through the
        // listener.
        speechRecognizer.stopListening()
    }
}
