/*
 * Drives ChatActivity against the local backend for the signed-in child "child-1". It checks text,
 * voice and sticker sends, paged receipt of the parent's messages, read statuses, and the retry of
 * a failed send. The checks compare the backend's message list for the child, the app's
 * MessageStore, and the rows the adapter binds. awaitUntil idles the main looper and sleeps
 * between polls, because sends and syncs run on other threads. Each case gets a fresh backend and
 * Koin, and saves the user before the activity opens.
 */
package org.nordatra.app.presentation.screens.chat

import android.content.Context
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.concurrent.thread
import localbackend.ChatState
import localbackend.Chats
import localbackend.LocalBackend
import localbackend.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.R
import org.nordatra.app.data.sources.local.RoomDb
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AppEnvironment
import unnamed.ChatSyncManager
import unnamed.MessageStore
import unnamed.UserSession
import unnamed.UserStorage

/** The chat with the parent (screen 6) against the stand-in server, through the activity as Koin builds it. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * lateinit and var, because failedSendIsMarkedAndSentAgainOnTap replaces it mid-test and
     * tearDown must shut down the replacement.
     */
    private lateinit var backend: LocalBackend
    /**
     * A getter instead of a stored value, because Koin is stopped after each case and restarted
     * with a new context.
     */
    private val koin get() = GlobalContext.get()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The backend's live message list for child-1, read fresh on every access.
     */
    private val child get() = Chats.state.of("child-1")

    @Before
    fun setUp() {
        backend = LocalBackend().start()
        // The session is saved before any activity opens, so the chat loads and sends as child-1
        // with token "tok".
        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun textMessageSentAndShown() {
        val activity = open().get()
        activity.findViewById<EditText>(R.id.input).setText("Hi mum")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()

        awaitUntil { child.any { it.text == "Hi mum" } }
        assertEquals("child", child.single().author)
        awaitUntil { koin.get<MessageStore>().getMessages("child-1").single().status == "sent" }
        assertEquals(listOf("Hi mum"), shown(activity))
        assertEquals("", activity.findViewById<EditText>(R.id.input).text.toString())

        // the parent reads it: the next sync brings the status
        child.single().status = "readed"
        koin.get<ChatSyncManager>().loadMessages()
        awaitUntil { koin.get<MessageStore>().getMessages("child-1").single().status == "readed" }
    }

    @Test
    fun parentMessagesReceivedPageByPageAndRead() {
        // more than one page: the sync goes on from the oldest id of a page while the page was new
        repeat(Chats.PAGE + 5) { Chats.state.add("child-1", "parent", "text", text = "m$it") }
        // A message for another child; the exact list assertion below proves it never reaches
        // child-1's chat.
        Chats.state.add("child-2", "parent", "text", text = "other child")
        val activity = open().get()

        // Example: with PAGE = 20, 25 rows are expected, and that is only possible if a second
        // page was fetched.
        awaitUntil { shown(activity).size == Chats.PAGE + 5 }
        assertEquals((0 until Chats.PAGE + 5).map { "m$it" }, shown(activity))
        // the open chat marks the parent's messages read
        awaitUntil { child.all { it.status == "readed" } }
    }

    @Test
    fun locationAndOtherKindsOfParentMessagesShownAsRows() {
        Chats.state.add("child-1", "parent", "location", text = "At school")
        Chats.state.add("child-1", "parent", "location_request", text = "Where are you?")
        Chats.state.add("child-1", "parent", "poll", text = "Pizza?")
        val activity = open().get()

        // The row count is the wait condition because location, request and poll rows each need
        // their own view type to be bound.
        awaitUntil { activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount == 3 }
        assertEquals(listOf("At school", "Where are you?", "Pizza?"), shown(activity))
    }

    @Test
    fun voiceMessageUploadedAndSent() {
        val activity = open().get()
        // A three-byte file is enough to compare the upload byte for byte.
        val recording = File(context.cacheDir, "chat_out_rec_1.aac").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        activity.addAudioMessage(recording)

        awaitUntil { child.any { it.type == "audio" } }
        val sent = child.single()
        assertEquals("audio", sent.media)
        // The sent message's path carries the uploaded file's name after "name=", which is the key
        // into the backend's files.
        val name = sent.path!!.substringAfter("name=")
        assertEquals(listOf<Byte>(1, 2, 3), Tasks.state.files[name]!!.toList())
        // the local recording is gone once uploaded; the message names the uploaded file
        awaitUntil { !recording.exists() }
        awaitUntil { koin.get<MessageStore>().getMessages("child-1").single().content!!.contains(name) }
    }

    @Test
    fun parentsVoiceMessageDownloadedAndPlayed() {
        Tasks.state.files["voice.m4a"] = byteArrayOf(4, 5, 6)
        Chats.state.add("child-1", "parent", "audio", media = "audio", path = "files/get?name=voice.m4a")
        // Matches the cache file name the player is expected to use: the prefix plus the hashCode
        // of the message's path string.
        val cached = File(AppEnvironment.getCacheFile(context), "chat_in_rec_" + "files/get?name=voice.m4a".hashCode())
        // as long as can be: the player thread's 100 ms sleeps (and other threads' sleeps) move Robolectric's clock, and a short recording
        // would end before the row is looked at
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(Int.MAX_VALUE, 0) }
        val controller = open()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        awaitUntil { list.adapter!!.itemCount == 1 }
        // A fixed measure and layout make RecyclerView create view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 500, 2000)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // fetched from the server once, then played: the row shows the stop icon
        awaitUntil { cached.exists() && cached.readBytes().toList() == listOf<Byte>(4, 5, 6) }
        // The list is laid out again on every poll, so the rebound row shows its current icon.
        awaitUntil {
            list.measure(0, 0); list.layout(0, 0, 500, 2000)
            val icon = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.icon)!!
            shadowOf(icon.drawable).createdFromResId == R.drawable.chat_stop
        }
        // leaving the screen stops the player
        controller.pause()
    }

    @Test
    fun stickerPickedAndSent() {
        // The sticker URL points at the backend's file endpoint, so loading it goes through the
        // local server.
        Chats.state.stickers += ChatState.Sticker(42, backend.server.url("/files/get?name=s.png").toString())
        val activity = open().get()
        activity.findViewById<android.view.View>(R.id.stickers).performClick()
        lateinit var list: RecyclerView
        awaitUntil {
            // The sticker picker is taken to be the first resumed fragment of the activity; the
            // poll waits until its list has one item.
            val dialog = activity.supportFragmentManager.fragments.firstOrNull { it.isResumed }?.view
            dialog?.findViewById<RecyclerView>(R.id.stickers_recycler_view)?.also { list = it }?.adapter?.itemCount == 1
        }
        list.measure(0, 0); list.layout(0, 0, 500, 500)
        list.getChildAt(0).performClick()

        awaitUntil { child.any { it.type == "sticker" } }
        // A sent sticker names its numeric id, here 42, in the path.
        assertEquals("42", child.single().path)
    }

    @Test
    fun stickersThatFailToLoadShowTheEmptyStateWithoutACrash() {
        // stickers that an earlier case loaded stay cached in the app's database
        thread { koin.get<RoomDb>().clearStickers() }.join()
        val activity = open().get()
        // The server goes away after the chat has opened, so only the sticker load fails.
        backend.shutdown()
        // what the main thread leaves uncaught would end the app
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Only exceptions on the main looper's thread are recorded; other threads' exceptions are
        // dropped while the handler is in place.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == Looper.getMainLooper().thread) uncaught += e }
        try {
            activity.findViewById<android.view.View>(R.id.stickers).performClick()
            awaitUntil {
                val dialog = activity.supportFragmentManager.fragments.firstOrNull { it.isResumed }?.view
                dialog?.findViewById<android.view.View>(R.id.emptyState)?.visibility == android.view.View.VISIBLE
            }
        } finally {
            // The previous handler is restored even when the wait times out, so later cases are
            // unaffected.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(listOf<Throwable>(), uncaught)
    }

    @Test
    fun failedSendIsMarkedAndSentAgainOnTap() {
        val activity = open().get()
        // The server stops before the send, so the message is stored with status "error".
        backend.shutdown()
        activity.findViewById<EditText>(R.id.input).setText("again")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()
        val store = koin.get<MessageStore>()
        awaitUntil { store.getMessages("child-1").single().status == "error" }

        // Reassigning the field makes tearDown shut down this second backend.
        backend = LocalBackend().start()
        // Reloaded so the list shows the failed message, whose row at position 0 resends it when
        // tapped.
        activity.reloadMessages()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        list.measure(0, 0); list.layout(0, 0, 500, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitUntil { child.any { it.text == "again" } }
        awaitUntil { store.getMessages("child-1").single().status == "sent" }
    }

    private fun open(): ActivityController<ChatActivity> = Robolectric.buildActivity(ChatActivity::class.java).setup()

    /**
     * Binds each position to a freshly created holder instead of relying on layout. Every row type
     * must contain R.id.text, or !! throws.
     */
    private fun shown(activity: ChatActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.text)!!.text.toString()
        }
    }

    /**
     * 400 polls of 25 ms each make roughly a 10 s limit in real time. Unlike StartApp's helper, it
     * fails the case on timeout.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }
}
