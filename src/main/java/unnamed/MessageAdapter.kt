/*
 * ListAdapter diffs each submitted list through Diff: the same id means the same row, and equal
 * messages are not rebound. Each bind sets the text, caps the width, and picks the side and the
 * bubble background from the message's ping mode, so the item layout must wrap the text in a
 * FrameLayout.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Messages of the chat with Pingo: the child's on the right, Pingo's on the left; a bubble is at
 * most three quarters of [listWidth].
 */
class MessageAdapter(private val listWidth: Int) : ListAdapter<ChatMessage, MessageAdapter.MessageViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pingo_message, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Multiplying before dividing keeps integer precision: a listWidth of 1080 gives 810, and
        // 1081 gives 3243 / 4 = 810.
        holder.bind(getItem(position), listWidth * 3 / 4)
    }

    class MessageViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.pingoMessageText)!!

        fun bind(message: ChatMessage, maxWidth: Int) {
            // A message that is still being typed shows an ellipsis in place of its text.
            text.text = if (message.isTyping()) "…" else message.text
            // A cap of zero or less leaves whatever maxWidth the recycled TextView already had.
            if (maxWidth > 0) text.maxWidth = maxWidth
            val mine = message.pingMode == PingMode.MY
            (text.layoutParams as FrameLayout.LayoutParams).gravity = if (mine) Gravity.END else Gravity.START
            text.setBackgroundResource(if (mine) R.drawable.pingo_message_my else R.drawable.pingo_message_pingo)
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChatMessage>() {
        /**
         * Comparing by id lets an edited message update its row in place instead of being removed
         * and inserted again.
         */
        override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage) = oldItem == newItem
    }
}
