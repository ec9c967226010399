/*
 * Runs a voice chat screen that inflates a view binding, adds window insets on top of the XML
 * paddings and margins, and fills a message list once the root has a measured width. Several
 * view-model flows drive the UI, each collected against the view lifecycle. Messages go to the
 * adapter, which then scrolls to the newest item. A text flow shows toasts, and boolean flows
 * switch the voice button, the tooltip and the recording animation. The binding is nullable and
 * cleared in onDestroyView, so helpers copy it to a local and return early when it is gone.
 */
package org.nordatra.pingofriend.presentation

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ChatWithPingoViewModel
import unnamed.FragmentChatWithPingoBinding
import unnamed.MessageAdapter
import unnamed.R
import unnamed.WindowStyler
import unnamed.argument
import unnamed.collectWithLifecycle
import unnamed.dp

class ChatWithPingoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no views after
     * its view is destroyed.
     */
    private var binding: FragmentChatWithPingoBinding? = null
    /**
     * Assigned in setupRecyclerView and used by observeMessages, so setupRecyclerView must run
     * first, as both call sites in onViewCreated do.
     */
    private lateinit var adapter: MessageAdapter

    private val referrerDelegate = argument<String>(REFERRER_EXTRA_KEY)
    private val referrer: String by referrerDelegate

    /**
     * The view model is built with the referrer, so the arguments must hold REFERRER_EXTRA_KEY
     * before the view model is first read; newInstance stores it there.
     */
    private val viewModel: ChatWithPingoViewModel by viewModel { parametersOf(referrer) }

    companion object {
        const val REFERRER_EXTRA_KEY = "REFERRER_EXTRA_KEY"
        fun newInstance(referrer: String): ChatWithPingoFragment = ChatWithPingoFragment().apply {
            arguments = bundleOf(REFERRER_EXTRA_KEY to referrer)
        }
    }

    private fun observeMessages() {
        viewModel.messages.collectWithLifecycle(viewLifecycleOwner) { messages ->
            adapter.submitList(messages) {
                if (messages.isNotEmpty()) {
                    // The binding can already be null when this callback fires after the view is
                    // destroyed.
                    binding?.pingoFriendMessages?.scrollToPosition(messages.size - 1)
                }
            }
        }
    }

    /**
     * The base values are captured once in onViewCreated, so each insets pass sets absolute values
     * instead of adding to the previous pass. For example, an XML top margin of 16 with a top
     * inset of 24 gives 40 every time.
     */
    private fun applyInsets(
        binding: FragmentChatWithPingoBinding,
        basePaddingBottom: Int,
        basePaddingTop: Int,
        baseMarginTop: Int,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        binding.pingoFriendClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = baseMarginTop + WindowStyler.topInset(insets)
        }
        binding.root.updatePadding(bottom = basePaddingBottom + WindowStyler.bottomInset(insets))
        binding.pingoFriendMessages.updatePadding(
            top = basePaddingTop + WindowStyler.topInset(insets)
        )
        return insets
    }

    private fun applyRecordingState(isRecording: Boolean) {
        val binding = binding ?: return
        // Recording shows the animated view and hides the idle one. The else branch reverses this
        // and resets progress to 0, so the next start plays from the beginning.
        if (isRecording) {
            binding.notRecordingState.isVisible = false
            binding.recordingState.isVisible = true
            binding.recordingState.setMaxFrame(150)
            binding.recordingState.playAnimation()
            binding.pingoFriendButtonTooltip.text = getString(R.string.pingo_friend_tooltip_recording)
        } else {
            binding.recordingState.isVisible = false
            binding.notRecordingState.isVisible = true
            binding.recordingState.cancelAnimation()
            binding.recordingState.progress = 0f
            binding.pingoFriendButtonTooltip.text = getString(R.string.pingo_friend_tooltip_idle)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        val binding = binding ?: return
        binding.recordingState.repeatCount = 100
        binding.pingoFriendClose.setOnClickListener { viewModel.release() }
        binding.pingoFriendVoiceButton.setOnClickListener { viewModel.toggleListening() }
    }

    private fun setupRecyclerView(): RecyclerView? {
        return binding?.pingoFriendMessages?.apply {
            // measuredWidth is read here, which is why this is only called once the root has been
            // laid out; before that it would be 0.
            adapter = MessageAdapter(measuredWidth).also { this@ChatWithPingoFragment.adapter = it }
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(MessageSpacingDecoration())
            // Queues a new layout pass so the list measures with its adapter and decoration
            // attached.
            requestLayout()
        }
    }

    class MessageSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A negative position means the view has no adapter position, and such views get no
            // offset. Every other item, including the first, gets the same top gap.
            if (position < 0) {
                return
            }
            outRect.set(0, 18.dp, 0, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatWithPingoBinding.inflate(inflater, container, false)
        // The !! cannot fail, since binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // Save base padding/margins from XML layout
        val basePaddingBottom = binding.root.paddingBottom
        // These are read before any insets are applied, so they remain the values from the XML
        // layout.
        val basePaddingTop = binding.pingoFriendMessages.paddingTop
        // Falls back to 0 when the close button's layout params carry no margins.
        val baseMarginTop = (binding.pingoFriendClose.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

        // Add window insets on top of the base values
        WindowStyler.doOnApplyWindowInsets(binding.root) { insets ->
            applyInsets(binding, basePaddingBottom, basePaddingTop, baseMarginTop, insets)
        }

        // Setup RecyclerView after layout to ensure proper width
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            setupRecyclerView()
            observeMessages()
        } else {
            // The width is not known yet, so setup waits for the first layout of the root.
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first so that later layout changes, such as inset
                    // padding, do not create a second adapter and a second messages collector.
                    v.removeOnLayoutChangeListener(this)
                    setupRecyclerView()
                    observeMessages()
                }
            })
        }
        setupClickListeners()

        viewModel.messageText.collectWithLifecycle(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
        }
        // Each collector captures this binding instance rather than reading the fragment field.
        viewModel.isAvailableFlow.collectWithLifecycle(
            viewLifecycleOwner,
            SendEnabledCollector(binding)
        )
        viewModel.hintAvailableState.collectWithLifecycle(
            viewLifecycleOwner, VoiceButtonVisibilityCollector(binding)
        )
        viewModel.tooltipVisibleFlow.collectWithLifecycle(
            viewLifecycleOwner,
            TooltipVisibilityCollector(binding)
        )
        viewModel.isListeningFlow.collectWithLifecycle(viewLifecycleOwner) { isListening ->
            applyRecordingState(isListening)
        }
    }

    /**
     * Maps each emitted boolean onto whether the voice button is enabled.
     */
    class SendEnabledCollector(private val binding: FragmentChatWithPingoBinding) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.pingoFriendVoiceButton.isEnabled = value
        }
    }

    class VoiceButtonVisibilityCollector(private val binding: FragmentChatWithPingoBinding) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.pingoFriendVoiceButton.isVisible = value
        }
    }

    /**
     * Shows or hides the tooltip text and its arrow together.
     */
    class TooltipVisibilityCollector(private val binding: FragmentChatWithPingoBinding) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.pingoFriendButtonTooltip.isVisible = value
            binding.tooltipArrow.isVisible = value
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stops the recording animation while paused; only applyRecordingState with true starts it
        // again.
        binding?.recordingState?.cancelAnimation()
    }
}
