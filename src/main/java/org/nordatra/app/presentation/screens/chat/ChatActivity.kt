/*
 * Runs a chat screen for one child user. Messages are loaded from messageRepository into an
 * in-memory list and shown through MessageAdapter, which picks a view holder by message type.
 * Text, sticker, system and audio messages are stored as "internal_notsent", appended to the list,
 * and then chatCache is asked to send them. The send button either records while held or sends
 * when tapped, depending on whether the input has text. Recording runs on AudioRecorderThread,
 * with a ValueAnimator that caps its length and drives the timer. Playback runs on
 * AudioPlayerThread under the AudioPlayerThread class lock, and each row refresh is posted back to
 * the UI. Receivers registered in onResume and removed in onPause trigger reloads, and long clicks
 * start a selection mode that adds a clear menu item.
 */
package org.nordatra.app.presentation.screens.chat

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.TransitionDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.sin
import org.nordatra.app.presentation.screens.stickers.StickersDialog
import org.nordatra.base.mvp.MasterActivity
import org.koin.android.ext.android.inject
import unnamed.AppEnvironment
import androidx.core.app.NotificationManagerCompat
import unnamed.ChatMessage2
import unnamed.ChatSyncManager
import unnamed.ColorIds
import unnamed.ConfirmDialog
import unnamed.DrawableIds
import unnamed.IdProvider
import unnamed.LayoutIds
import unnamed.Logger2
import unnamed.Logger4
import unnamed.MainHandlerProvider
import unnamed.MarkDeliveredTask
import unnamed.MessageStore
import unnamed.MessageViewHolder
import unnamed.PlaybackState
import unnamed.ProgressRippleDrawable
import unnamed.StateProvider
import unnamed.StickerMessageViewHolder
import unnamed.StickerQueryUseCase
import unnamed.StreamUtils
import unnamed.StringResources
import unnamed.TextMessageViewHolder
import unnamed.ToolbarResources
import unnamed.UserSession
import unnamed.UserStore
import unnamed.ViewIds

/**
 * Implements View.OnClickListener for the send button alone, and that listener is attached only
 * while the input holds text.
 */
class ChatActivity : MasterActivity(), View.OnClickListener {

    /**
     * True from the first long click until the selection is emptied or cleared;
     * onCreateOptionsMenu adds the clear item only while it is set.
     */
    private var selectionMode = false
    private lateinit var inputField: EditText
    private lateinit var recycler: RecyclerView
    private lateinit var sendButton: ImageView
    private lateinit var timerView: TextView
    private lateinit var progressView: View
    private lateinit var emptyView: TextView
    private lateinit var sendLargeView: View
    /**
     * Raw screen position of the ACTION_DOWN that started a recording. Null means no hold gesture
     * is being tracked, so later MOVE and UP events are ignored.
     */
    private var touchStartPoint: PointF? = null
    private var recordingAnimator: ValueAnimator? = null
    private lateinit var recordingView: View
    private lateinit var recordingIndicator: View
    private lateinit var sendDrawable: TransitionDrawable
    /**
     * At most one recorder thread is kept; startRecording, cancelRecording and finishRecording
     * each drop the previous one.
     */
    private var audioRecorderThread: AudioRecorderThread? = null
    /**
     * Read and replaced under the AudioPlayerThread class lock, both here and by the thread itself
     * when it finishes.
     */
    private var audioPlayerThread: AudioPlayerThread? = null
    /**
     * Set in onCreate to seven times the system slop; a finger that moves farther during a hold
     * discards the recording.
     */
    private var touchSlop: Float = 0f
    /**
     * Set in onCreate, which finishes the activity when it is null, so later uses rely on it with
     * !!.
     */
    private var childUser: UserSession? = null
    /**
     * Backing list for the adapter; adapter positions are indices into this list.
     */
    private val messages: MutableList<ChatMessage2> = ArrayList()
    /**
     * A set, so long-clicking an already selected message does not add it twice.
     */
    private val selectedMessages: HashSet<ChatMessage2> = HashSet()
    private val adapter = MessageAdapter()
    private val layoutManager = LinearLayoutManager(this)

    private val userRepository: StickerQueryUseCase by inject()
    private val chatSettings: StateProvider by inject()
    private val broadcastManager: UserStore by inject()
    private val chatCache: ChatSyncManager by inject()
    private val stickersData: MainHandlerProvider by inject()
    private val fileStorage: IdProvider by inject()
    private val messageRepository: MessageStore by inject()

    /**
     * Read from the intent on every access; onResume removes the extra after using it, so the
     * message is added only once.
     */
    private val askToUnlockMessage: String?
        get() = intent?.getStringExtra("askToUnlockMessage")

    /**
     * Empty content is dropped here, which also covers a sticker result with no "sticker" value.
     * childUser must already be set by onCreate.
     */
    private fun addMessage(type: String, adding: String) {
        if (adding.isEmpty()) {
            return
        }
        val message = ChatMessage2()
        message.status = "internal_notsent"
        message.childId = childUser!!.id
        message.type = type
        message.attachmentUrl = null
        message.attachmentName = null
        message.content = adding
        message.timestamp = System.currentTimeMillis()
        // Stored before it is shown, so the pending message survives a reload and
        // chatCache.sendMessages can pick it up.
        messageRepository.insert(message)
        messages.add(message)
        updateEmptyState()
        // Scrolls to the new last row; for example, with 5 messages after the add it scrolls to
        // position 4.
        recycler.scrollToPosition(adapter.itemCount - 1)
        chatCache.sendMessages()
    }

    // Keeps the enlarged send view centred over the send button.
    private val layoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val loc = IntArray(2)
            sendButton.getLocationOnScreen(loc)
            loc[0] += (sendButton.width / 2.0f).toInt()
            loc[1] += (sendButton.height / 2.0f).toInt()

            val scaleX = sendLargeView.scaleX
            val scaleY = sendLargeView.scaleY
            // Scale and translation are reset temporarily so getLocationOnScreen reports the
            // untransformed centre, and then restored. For example, a button centre at x=1000 and
            // a large-view centre at x=540 give translationX 460.
            sendLargeView.scaleX = 1f
            sendLargeView.scaleY = 1f
            sendLargeView.translationX = 0f
            sendLargeView.translationY = 0f
            val loc2 = IntArray(2)
            sendLargeView.getLocationOnScreen(loc2)
            loc2[0] += (sendLargeView.width / 2.0f).toInt()
            loc2[1] += (sendLargeView.height / 2.0f).toInt()
            val dx = loc[0] - loc2[0]
            val dy = loc[1] - loc2[1]
            sendLargeView.translationX = dx.toFloat()
            sendLargeView.translationY = dy.toFloat()
            sendLargeView.scaleX = scaleX
            sendLargeView.scaleY = scaleY
        }

    /**
     * previousLength makes the button switch only when the text crosses between empty and
     * non-empty. Typing "a" into an empty field switches to tap-to-send, typing a second character
     * changes nothing, and deleting the last character switches back to hold-to-record.
     */
    private val inputWatcher = object : TextWatcher {
        private var previousLength = 0

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (previousLength == 0 && charSequence.isNotEmpty()) {
                sendDrawable.startTransition(250)
                // The touch listener is removed while text is present, so pressing send taps it
                // instead of starting a recording.
                sendButton.setOnTouchListener(null)
                sendButton.setOnClickListener(this@ChatActivity)
            } else if (previousLength > 0 && charSequence.isEmpty()) {
                sendDrawable.reverseTransition(250)
                sendButton.setOnTouchListener(sendTouchListener)
                sendButton.setOnClickListener(null)
            }

            previousLength = charSequence.length
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Posted from AudioRecorderThread so that addAudioMessage runs through stickersData.get() and
     * not on the recorder thread.
     */
    inner class SendAudioRunnable(private val file: File) : Runnable {
        override fun run() {
            addAudioMessage(file)
        }
    }

    /**
     * Looks up the position again when it runs, because the list may have been reloaded since
     * posting. An index of -1 means the message is gone, and nothing is refreshed.
     */
    inner class UpdateMessageRunnable(private val message: ChatMessage2) : Runnable {
        override fun run() {
            val position = messages.indexOf(message)
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Hold-to-record gesture. Without the RECORD_AUDIO permission, DOWN only requests it with
     * request code 1 and returns false, so nothing is recorded on that press.
     */
    val sendTouchListener = View.OnTouchListener { v, event ->
        val action = MotionEventCompat.getActionMasked(event)

        if (action == MotionEvent.ACTION_DOWN) {
            if (!hasRecordPermission()) {
                ActivityCompat.requestPermissions(
                    this@ChatActivity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    1
                )
                return@OnTouchListener false
            }
            // Stops the parent from intercepting the gesture while the button is held.
            v.parent.requestDisallowInterceptTouchEvent(true)
            touchStartPoint = PointF(event.rawX, event.rawY)
            // Caps the recording at 60 seconds through the animator duration in startRecording.
            startRecording(60)
        }

        // Runs only while a hold is tracked. UP or CANCEL finishes and sends the recording, and a
        // MOVE beyond touchSlop on either axis discards it and releases the gesture.
        touchStartPoint?.let { startPoint ->
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchStartPoint = null
                v.parent.requestDisallowInterceptTouchEvent(false)
                finishRecording()
            }
            if (action == MotionEvent.ACTION_MOVE) {
                if (abs(event.rawX - startPoint.x) > touchSlop || abs(event.rawY - startPoint.y) > touchSlop) {
                    touchStartPoint = null
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    cancelRecording()
                    return@OnTouchListener false
                }
            }
        }
        // Consumes the event so the button keeps receiving the rest of the hold.
        true
    }

    /**
     * One StringBuilder is cleared and reused on every frame to format elapsed time as
     * seconds.milliseconds, with the milliseconds padded to three digits. For example, 5042 ms
     * gives "5.042" and 12007 ms gives "12.007".
     */
    private val timerUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        private val builder = StringBuilder()

        override fun onAnimationUpdate(animation: ValueAnimator) {

            val pos = animation.currentPlayTime.toInt()

            val seconds = pos / 1000
            val ms = pos % 1000

            builder.delete(0, builder.length)
            builder.append(seconds).append('.')
            if (ms < 100) {
                builder.append('0')
                if (ms < 10) {
                    builder.append('0')
                }
            }
            builder.append(ms)
            timerView.text = builder.toString()
            // The value runs from 0 to seconds·π, and sin/2+0.5 maps it into 0..1. At 60 seconds
            // this gives 30 full pulses of the indicator, one every 2 seconds.
            val value = animation.animatedValue as Float
            recordingIndicator.alpha = (sin(value) / 2 + 0.5f)
        }
    }

    /**
     * Reaching the time limit sends the recording, while a cancel discards it. resetRecordingViews
     * removes this listener before it cancels, so its own cancel does not loop back into
     * cancelRecording.
     */
    private val recordingAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            finishRecording()
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelRecording()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Posted by AudioRecorderThread when recording fails, so the views are reset and the thread
     * reference is dropped.
     */
    val stopRecordingRunnable = Runnable { cancelRecording() }

    /**
     * Registered in onResume for ACTION_NEW_MESSAGE; on each broadcast it plays the bundled
     * notification sound.
     */
    private val recordingStoppedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.putExtra("EXTRA_SHOW_NOTIFICATION", false)
            playAssetSound(this@ChatActivity, "sounds/nm.m4a")
        }
    }

    /**
     * Tears down any earlier animator and recorder thread first, so only one recording runs at a
     * time.
     */
    private fun startRecording(seconds: Int) {
        recordingAnimator?.let {
            it.removeUpdateListener(timerUpdateListener)
            it.cancel()
            recordingAnimator = null
        }
        audioRecorderThread?.let {
            it.cancel()
            audioRecorderThread = null
        }
        recordingView.animate().alpha(1f).start()
        sendLargeView.scaleX = 0f
        sendLargeView.scaleY = 0f
        sendLargeView.animate().scaleX(1f).scaleY(1f).alpha(1f).start()
        // The animator's end value feeds the pulse in timerUpdateListener, and its duration of
        // seconds·1000 ms is the recording limit.
        recordingAnimator = ValueAnimator.ofFloat(0f, seconds * Math.PI.toFloat())
        recordingAnimator?.let {
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(timerUpdateListener)
            it.addListener(recordingAnimatorListener)
            it.duration = (seconds * 1000).toLong()
            it.start()
        }
        // Recording starts in parallel with the animator; the thread polls for a stop request,
        // while the animator and touch listener decide when to stop.
        audioRecorderThread = AudioRecorderThread()
        audioRecorderThread?.start()
    }

    /**
     * Shared by cancel and finish. Clearing touchStartPoint makes any later MOVE or UP of the same
     * gesture a no-op.
     */
    private fun resetRecordingViews() {
        recordingAnimator?.let {
            it.removeListener(recordingAnimatorListener)
            it.cancel()
            recordingAnimator = null
        }
        recordingView.animate().alpha(0f).start()
        sendLargeView.animate().scaleX(0f).scaleY(0f).alpha(0f).start()
        touchStartPoint = null
    }

    private fun hasRecordPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    /**
     * cancel() makes the recorder thread delete its file instead of sending it.
     */
    fun cancelRecording() {
        resetRecordingViews()
        audioRecorderThread?.let {
            it.cancel()
            audioRecorderThread = null
        }
    }

    /**
     * requestStop() makes the thread stop and post SendAudioRunnable. The reference is cleared, so
     * a second finish, for example an UP after the time limit, does nothing.
     */
    fun finishRecording() {
        resetRecordingViews()
        audioRecorderThread?.let {
            it.requestStop()
            audioRecorderThread = null
        }
    }

    /**
     * Returns early without a child. needScrollToEnd is computed before the list is replaced, so
     * the view auto-scrolls only if it was empty or already showing the last row. For example,
     * with 20 rows it scrolls only when row 19 was visible.
     */
    fun reloadMessages() {
        val childId = childUser?.id ?: return
        val needScrollToEnd = adapter.itemCount == 0 || layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
        messages.clear()
        messages.addAll(messageRepository.getMessages(childUser!!.id))
        updateEmptyState()

        if (needScrollToEnd) {
            recycler.scrollToPosition(adapter.itemCount - 1)
        }

        // Cancels the notification with this id, then starts MarkDeliveredTask for the child with
        // status "readed".
        NotificationManagerCompat.from(this).cancel(731462348)
        MarkDeliveredTask(childId, "readed").execute()
    }

    /**
     * Rebinds all rows and hides the progress view without re-reading the repository.
     */
    fun onMessagesSent() {
        updateEmptyState()
    }

    private val messagesLoadedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadMessages()
        }
    }

    private val messageSentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onMessagesSent()
        }
    }

    /**
     * Same flow as addMessage, except that the content is the recording's absolute path and there
     * is no empty check.
     */
    fun addAudioMessage(file: File) {
        val message = ChatMessage2()
        message.status = "internal_notsent"
        message.childId = childUser!!.id
        message.type = "audio"
        message.content = file.absolutePath
        message.attachmentUrl = null
        message.attachmentName = null
        message.timestamp = System.currentTimeMillis()
        messageRepository.insert(message)
        messages.add(message)
        updateEmptyState()
        recycler.scrollToPosition(adapter.itemCount - 1)
        chatCache.sendMessages()
    }

    /**
     * Rebinds every row. Hiding progressView here ends the spinner that onCreate shows until the
     * first refresh.
     */
    fun updateEmptyState() {
        adapter.notifyDataSetChanged()
        progressView.visibility = View.GONE
        if (messages.size == 0) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    private fun showStickersDialog() {
        // Shows the dialog only while the activity is resumed.
        if (!isResumed) return
        StickersDialog.newInstance(true, false, true, true, true).show(supportFragmentManager, null)
    }

    /**
     * Clearing the input after sending lets inputWatcher switch the button back to recording.
     */
    override fun onClick(view: View) {
        if (view.id == ViewIds.sendButton) {
            val adding = inputField.text.toString()
            addMessage("text", adding)
            inputField.text.clear()
        }
    }

    /**
     * The child must be known before any view is created. If it is missing, finish() inside
     * onCreate means onResume and onPause do not run, and those would touch views that were never
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childUser = chatSettings.get()

        if (childUser == null) {
            Logger4.report(Exception("{ ChatActivity.onCreateView() childUser is null}"))
            finish()
            return
        }
        val configuration = ViewConfiguration.get(this)
        // For example, a scaled slop of 8 px gives a 56 px movement limit.
        touchSlop = (7 * configuration.scaledTouchSlop).toFloat()

        // Loading starts before the layout exists; the shown list is filled later by
        // reloadMessages.
        chatCache.loadMessages()

        setContentView(LayoutIds.activity_chat)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbar(toolbar, ToolbarResources.chat)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        emptyView = findViewById(ViewIds.empty)
        emptyView.visibility = View.GONE
        emptyView.setText(StringResources.empty_chat)

        progressView = findViewById(ViewIds.progress)
        progressView.visibility = View.VISIBLE

        recycler = findViewById(ViewIds.recycler)
        recycler.layoutManager = layoutManager
        // Stable ids come from message ids in getItemId.
        adapter.setHasStableIds(true)
        recycler.adapter = adapter

        inputField = findViewById(ViewIds.input)
        inputField.addTextChangedListener(inputWatcher)

        sendButton = findViewById(ViewIds.sendButton)
        // The button starts in record mode because the input starts empty.
        sendButton.setOnTouchListener(sendTouchListener)
        sendButton.setOnClickListener(null)
        // Re-centres the enlarged send view on every layout pass.
        sendButton.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        recordingView = findViewById(ViewIds.recording)
        recordingIndicator = findViewById(ViewIds.recordingIndicator)
        timerView = findViewById(ViewIds.timer)
        sendLargeView = findViewById(ViewIds.sendLarge)

        // The layout must give the send button a TransitionDrawable; otherwise this cast throws.
        sendDrawable = sendButton.drawable as TransitionDrawable

        findViewById<View>(ViewIds.stickers).setOnClickListener {
            showStickersDialog()
        }

        // A result with no "sticker" value becomes "", which addMessage ignores.
        supportFragmentManager.setFragmentResultListener("StickersRequestKey", this) { requestKey, result ->
            if (requestKey == "StickersRequestKey") {
                addMessage("sticker", result.getString("sticker") ?: "")
            }
        }
    }

    /**
     * Item id 1 is added only in selection mode; invalidateOptionsMenu calls elsewhere rebuild the
     * menu when the mode changes.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (selectionMode) {
            menu.add(0, 1, 1, StringResources.clear_menu)
                .setIcon(DrawableIds.ic_menu)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Item 1 opens a confirm dialog. onClearLocal only leaves selection mode, while onClearForAll
     * also deletes the selected messages from the repository and the list.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            val dialog = ConfirmDialog(this)
            dialog.setMessage(StringResources.clear_message)
            dialog.setTitle(StringResources.clear_title)
            dialog.setPositiveText(StringResources.clear_button)
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onClearLocal(dialog: ConfirmDialog) {
                    clearSelection(dialog)
                }

                override fun onClearForAll(dialog: ConfirmDialog) {
                    // Deletes from the repository first, then removes the same messages from the
                    // shown list.
                    messageRepository.deleteMessages(selectedMessages)
                    messages.removeAll(selectedMessages)
                    clearSelection(dialog)
                }

                private fun clearSelection(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    selectedMessages.clear()
                    selectionMode = false
                    invalidateOptionsMenu()
                    adapter.notifyDataSetChanged()
                }
            })
            dialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The receivers are unregistered here and registered again in onResume, so broadcasts only
     * reach a resumed screen.
     */
    override fun onPause() {
        broadcastManager.unregister(messagesLoadedReceiver)
        broadcastManager.unregister(messageSentReceiver)
        broadcastManager.unregister(recordingStoppedReceiver)
        // The cancel runs with recordingAnimatorListener still attached, so it triggers
        // cancelRecording and discards a recording in progress.
        recordingAnimator?.let {
            it.cancel()
            recordingAnimator = null
        }
        // Uses the same lock as the player thread and view holders, so playback is not swapped
        // while they read it.
        synchronized(AudioPlayerThread::class.java) {
            audioPlayerThread?.let {
                it.cancel()
                audioPlayerThread = null
            }
        }

        // childUser is set here, because onPause only runs after onCreate succeeded.
        val lastMessageId = messageRepository.getLastMessageId(childUser!!.id)
        chatCache.saveLastChatMessageId(childUser!!.id, lastMessageId)

        super.onPause()
    }

    /**
     * Registers the receivers, reloads the list, then adds the unlock request once as a
     * "system_text" message.
     */
    override fun onResume() {
        super.onResume()

        var filter = IntentFilter()
        filter.addAction("ACTION_MESSAGES_LOADED")
        broadcastManager.register(messagesLoadedReceiver, filter)
        filter = IntentFilter("ACTION_MESSAGES_SENT")
        broadcastManager.register(messageSentReceiver, filter)
        filter = IntentFilter("ACTION_NEW_MESSAGE")
        broadcastManager.register(recordingStoppedReceiver, filter)

        reloadMessages()
        onMessagesSent()

        askToUnlockMessage?.let {
            addMessage("system_text", it)
            // Removing the extra stops the same message from being added again on the next resume.
            intent?.removeExtra("askToUnlockMessage")
        }
    }

    /**
     * The player is prepared asynchronously and started when ready. It is released by its
     * completion or error listener, since no field holds it. The asset descriptor is closed once
     * setDataSource has it, and setup failures are only reported.
     */
    fun playAssetSound(context: Context, assetsPath: String) {
        try {
            val mp = MediaPlayer()
            val afd = context.assets.openFd(assetsPath)
            mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()

            mp.setOnPreparedListener { player -> player.start() }
            mp.setOnCompletionListener { player -> player.release() }
            mp.setOnErrorListener { player, _, _ ->
                player.release()
                true
            }

            // Plays on the notification stream.
            mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)

            mp.prepareAsync()
        } catch (e: Exception) {
            Logger4.report(e)
        }
    }

    /**
     * Shows play or stop and a progress ring for whichever message audioPlayerThread is currently
     * handling.
     */
    inner class AudioMessageViewHolder(parent: ViewGroup) : MessageViewHolder(parent, LayoutIds.item_audio) {

        private val icon: ImageView = itemView.findViewById<ImageView>(ViewIds.icon)!!
        private val progressView: View = itemView.findViewById<View>(ViewIds.progress)!!
        private val rippleDrawable: ProgressRippleDrawable = ProgressRippleDrawable(
            Color.WHITE,
            this@ChatActivity.resources.getColor(ColorIds.ripple),
            this@ChatActivity.resources.getColor(ColorIds.ripple),
            0.1f,
            itemView.context,
            stickersData.get()
        )

        init {
            progressView.setBackgroundDrawable(rippleDrawable)
        }

        override fun bind(chatMessage: ChatMessage2) {
            super.bind(chatMessage)

            synchronized(AudioPlayerThread::class.java) {
                audioPlayerThread?.let {
                    if (it.isMessage(
                            chatMessage.id
                        )
                    ) {
                        // Preparing passes -1 and playing passes position/duration; for example,
                        // 15000 ms of 60000 ms gives 0.25. Idle, or any other message, shows play
                        // with 0.
                        if (it.playbackState != PlaybackState.idle) {
                            icon.setImageResource(DrawableIds.ic_stop)
                            if (it.playbackState == PlaybackState.preparing) {
                                rippleDrawable.setProgress(-1f)
                            } else {
                                rippleDrawable.setProgress(it.position.toFloat() / it.duration)
                            }
                        } else {
                            icon.setImageResource(DrawableIds.ic_play)
                            rippleDrawable.setProgress(0f)
                        }
                    } else {
                        icon.setImageResource(DrawableIds.ic_play)
                        rippleDrawable.setProgress(0f)
                    }
                } ?: run {
                    icon.setImageResource(DrawableIds.ic_play)
                    rippleDrawable.setProgress(0f)
                }
            }
        }
    }

    inner class MessageAdapter : RecyclerView.Adapter<MessageViewHolder>() {

        /**
         * Maps type strings to view types, and an unknown or null type becomes 0.
         */
        override fun getItemViewType(position: Int): Int {
            val type = messages[position].type
            return when (type) {
                "sticker" -> 3
                "system_text" -> 7
                "location_request" -> 5
                "text" -> 1
                "audio" -> 2
                "location" -> 4
                else -> 0
            }
        }

        override fun getItemId(position: Int): Long = messages[position].id.toLong()

        /**
         * Types 0, 1, 4, 5 and 7 all use the text holder. The throw covers values that
         * getItemViewType does not produce.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            return when (viewType) {
                1 -> TextMessageViewHolder(parent)
                2 -> AudioMessageViewHolder(parent)
                3 -> StickerMessageViewHolder(userRepository, parent)
                7 -> TextMessageViewHolder(parent)
                0, 4, 5 -> TextMessageViewHolder(parent)
                else -> throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }

        /**
         * New click listeners are created on each bind, capturing the message at that position;
         * selected rows get the highlight colour.
         */
        override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
            val message = messages[position]
            holder.setIsRecyclable(true)
            when (holder) {
                is TextMessageViewHolder -> holder.bind(message)
                is AudioMessageViewHolder -> holder.bind(message)
                is StickerMessageViewHolder -> holder.bind(message)
            }
            if (selectedMessages.contains(message)) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this@ChatActivity, ColorIds.selected))
            } else {
                holder.itemView.setBackgroundDrawable(null)
            }
            holder.itemView.setOnClickListener(MessageClickListener(message))
            holder.itemView.setOnLongClickListener(MessageLongClickListener(message))
        }

        override fun getItemCount(): Int = messages.size
    }

    /**
     * Handled in order: a tap in selection mode toggles selection, then a failed message is
     * retried, then an audio message toggles playback.
     */
    inner class MessageClickListener(private val message: ChatMessage2) : View.OnClickListener {
        override fun onClick(v: View) {
            if (selectionMode) {
                if (selectedMessages.contains(message)) {
                    selectedMessages.remove(message)
                    // Deselecting the last message leaves selection mode and rebuilds the menu.
                    if (selectedMessages.size == 0) {
                        selectionMode = false
                        invalidateOptionsMenu()
                    }
                } else {
                    selectedMessages.add(message)
                }
                adapter.notifyItemChanged(messages.indexOf(message))
                return
            }
            if ("error" == message.status) {
                // Marks the message pending and stores it again before asking chatCache to send.
                message.status = "internal_notsent"
                messageRepository.insert(message)
                updateEmptyState()
                chatCache.sendMessages()
                return
            }
            // Tapping the message that is playing stops it. Tapping another message stops the
            // current one and starts the new one. The swap is done under the class lock.
            if ("audio" == message.type) {
                synchronized(AudioPlayerThread::class.java) {
                    var wasPlaying = false
                    audioPlayerThread?.let {
                        wasPlaying = it.isMessage(message.id)
                        it.cancel()
                        audioPlayerThread = null
                    }

                    if (wasPlaying)
                        return
                    audioPlayerThread = AudioPlayerThread(message)
                    audioPlayerThread?.start()
                }
            }
        }
    }

    /**
     * invalidateOptionsMenu is called only when the selection was empty before this message.
     */
    inner class MessageLongClickListener(private val message: ChatMessage2) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            selectionMode = true
            if (selectedMessages.size == 0) {
                invalidateOptionsMenu()
            }
            // Adding to the set ignores a message that is already selected.
            selectedMessages.add(message)
            adapter.notifyItemChanged(messages.indexOf(message))

            return true
        }
    }

    /**
     * Plays one message on a background thread. durationMs and positionMs are atomics that view
     * holders read from the UI.
     */
    inner class AudioPlayerThread(private val message: ChatMessage2) : Thread() {
        private val durationMs = AtomicInteger()
        /**
         * Every assignment posts an UpdateMessageRunnable, including the repeated "playing" in the
         * polling loop, and this is what keeps the ring's progress moving.
         */
        var playbackState: PlaybackState = PlaybackState.idle
            set(state) {
                field = state
                stickersData.get().post(UpdateMessageRunnable(message))
            }
        private var mediaPlayer: MediaPlayer? = null
        private val positionMs = AtomicInteger()
        private val cancelled = AtomicBoolean(false)

        val duration: Int
            get() = durationMs.get()

        val position: Int
            get() = positionMs.get()

        private fun buildUrl(resource: String): String {
            return fileStorage.getServerUrl() + resource
        }

        fun isMessage(messageId: Int): Boolean = message.id == messageId

        /**
         * The polling loop checks the flag. Setting the state to idle lets the row show play at
         * once.
         */
        fun cancel() {
            cancelled.set(true)
            playbackState = PlaybackState.idle
        }

        /**
         * Uses content as a local path if that file exists; otherwise it uses a cached download,
         * fetching content relative to the server URL when no cache file exists.
         */
        override fun run() {
            val content = message.content
            var file = File(content)
            try {
                playbackState = PlaybackState.preparing
                if (!file.exists()) {
                    // Remote recordings are cached under a name derived from their path.
                    file = File(AppEnvironment.getCacheFile(this@ChatActivity), "chat_in_rec_" + content.hashCode())
                    if (!file.exists()) {
                        val url = buildUrl(content!!)
                        val defaultClient = URL(url).openConnection()
                        val inputStream: InputStream = defaultClient.getInputStream()
                        val outputStream = FileOutputStream(file)

                        StreamUtils.copy(inputStream, outputStream)
                        Logger2.info(content + " was downloaded, size = " + file.length() / 1024 + "\u041abytes")
                    }
                }

                mediaPlayer = MediaPlayer()
                mediaPlayer?.apply {
                    setDataSource(file.absolutePath)
                    // Prepared synchronously on this thread, so the duration is known before
                    // playback starts.
                    prepare()
                    durationMs.set(getDuration())
                    // A cancel that arrives during download or preparation skips playback
                    // entirely.
                    if (!cancelled.get()) {
                        start()
                        // Polls every 100 ms and exits when the thread is cancelled or the player
                        // stops playing.
                        do {
                            if (cancelled.get() || !isPlaying) {
                                break
                            } else {
                                positionMs.set(currentPosition)
                                playbackState = PlaybackState.playing
                            }
                            SystemClock.sleep(100)
                        } while (true)
                    }
                }
            } catch (ex: Exception) {
                // After a failure the cached download is deleted so the next attempt fetches it
                // again; local recordings are kept.
                if (file.name.startsWith("chat_in_rec_")) {
                    file.delete()
                }
                Logger2.error(ex)
            }
            // Stop and release errors are ignored, and the player is released whether playback
            // ended or failed.
            mediaPlayer?.let {
                try {
                    it.stop()
                } catch (ex: Exception) {
                }
                try {
                    it.release()
                } catch (ex: Exception) {
                }
                mediaPlayer = null
            }
            // An uncancelled thread clears its own reference. A cancelled thread leaves the field
            // alone, because whoever cancelled it already replaced or cleared it.
            if (!cancelled.get()) {
                synchronized(AudioPlayerThread::class.java) {
                    audioPlayerThread = null
                    playbackState = PlaybackState.idle
                }
            }
        }
    }

    /**
     * Records the microphone into a cache file until a stop is requested; cancel() deletes the
     * file, and requestStop() sends it.
     */
    inner class AudioRecorderThread : Thread() {
        private var recorder: MediaRecorder? = null
        private val stopRequested = AtomicBoolean(false)
        private val cancelled = AtomicBoolean(false)

        /**
         * Sets both flags, so the loop exits and the file is discarded.
         */
        fun cancel() {
            cancelled.set(true)
            stopRequested.set(true)
        }

        fun requestStop() {
            stopRequested.set(true)
        }

        /**
         * 48 kbps, 44.1 kHz, mono. prepare() or start() throwing sends run() into its fallback or
         * failure path.
         */
        private fun prepareRecorder(file: File, format: Int, encoder: Int) {
            recorder = MediaRecorder()
            recorder?.apply {
                reset()
                setAudioSource(MediaRecorder.AudioSource.MIC)

                setOutputFormat(format)
                setAudioEncoder(encoder)
                setOutputFile(file.absolutePath)

                setAudioEncodingBitRate(48000)
                setAudioSamplingRate(44100)
                setAudioChannels(1)
                prepare()
                start()
            }
        }

        override fun run() {
            var tempFile: File? = null
            try {
                val outFile = File(
                    AppEnvironment.getCacheFile(this@ChatActivity),
                    "chat_out_rec_${System.currentTimeMillis()}.aac"
                )
                tempFile = outFile

                // If MPEG_4/AAC setup throws, the recorder is set up again with the default format
                // and encoder. A second failure reaches the outer catch.
                try {
                    prepareRecorder(outFile, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC)
                } catch (ex: Exception) {
                    // Falls back to the device's default format and encoder.
                    Logger4.report(ex)
                    prepareRecorder(outFile, MediaRecorder.OutputFormat.DEFAULT, MediaRecorder.AudioEncoder.DEFAULT)
                }
                // Polls every 100 ms, so a stop takes effect within about that delay.
                while (!stopRequested.get()) {
                    SystemClock.sleep(100)
                }
                // Clearing recorder after release keeps the finally block from stopping it again.
                recorder?.apply {
                    stop()
                    release()
                    recorder = null
                }
                if (cancelled.get()) {
                    outFile.delete()
                } else {
                    // The finished file is handed over through stickersData.get() so that
                    // addAudioMessage can store and send it.
                    val runnable = SendAudioRunnable(outFile)
                    stickersData.get().post(runnable)
                }
            } catch (ex: Exception) {
                // On failure the file is deleted and stopRecordingRunnable is posted so the views
                // reset.
                Logger4.report(ex)
                tempFile!!.delete()
                stickersData.get().post(stopRecordingRunnable)
                Logger2.error(ex)
            } finally {
                // Releases a recorder that is still held after an exception, ignoring errors.
                recorder?.apply {
                    try {
                        stop()
                    } catch (ex: Exception) {
                    }
                    try {
                        release()
                    } catch (ex: Exception) {
                    }
                    recorder = null
                }
            }
        }
    }

    companion object {
        /**
         * The extra is added only when a message is given. FLAG_ACTIVITY_NEW_TASK is added when
         * the context is not an Activity, as Android requires for such starts.
         */
        fun start(context: Context, askToUnlockMessage: String? = null) {
            val intent = Intent(context, ChatActivity::class.java)
            askToUnlockMessage?.let {
                intent.putExtra("askToUnlockMessage", it)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
