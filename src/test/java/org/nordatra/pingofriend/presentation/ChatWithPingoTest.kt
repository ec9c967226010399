/*
 * Puts the chat fragment in a bare activity, clicks the voice button and feeds Robolectric's
 * speech recogniser shadow a result, then clicks again. It waits until the mascot's reply row
 * appears and checks what the local backend's chat state received.
 */
package org.nordatra.pingofriend.presentation

import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import localbackend.Chats
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.app.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The mascot chat: a phrase that Android's recogniser hears is sent, and the mascot's answer is shown. */
@RunWith(RobolectricTestRunner::class)
class ChatWithPingoTest {

    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun recognisedPhraseAnsweredByTheMascot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatWithPingoFragment.newInstance("test")).commitNow()
        val voice = activity.findViewById<View>(R.id.pingoFriendVoiceButton)!!

        voice.performClick()
        // Waits for a recogniser to exist, because triggerOnResults needs the one the fragment
        // created.
        awaitUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("I am happy")) }
        // triggerOnResults calls the fragment's listener as if Android had recognised the phrase.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        voice.performClick()

        awaitUntil { shown(activity).any { it == "I hear you: I am happy" } }
        // single fails unless exactly one mascot chat exists, and its messages, trimmed, must be
        // just the phrase.
        assertEquals(listOf("I am happy"), Chats.state.mascotChats.values.single().map { it.trim() })
    }

    private fun shown(activity: FragmentActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.pingoFriendMessages)!!
        // A RecyclerView that was never measured and laid out has no child views. Measuring with 0
        // specs (unspecified) and a 1000 by 4000 layout makes the visible rows bind before
        // childCount is read.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.pingoMessageText)?.text?.toString() }
    }

    private fun awaitUntil(condition: () -> Boolean) {
        repeat(400) {
            // idleFor moves the main looper's clock 100 ms per pass, so delayed tasks also run,
            // unlike plain idle().
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }
}
