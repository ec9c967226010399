/*
 * Shows a list of quick messages in a RecyclerView with one extra "add" row after the last
 * message. The adapter keeps its own copy of the messages: setMessages replaces it, removeMessage
 * deletes one entry, and both redraw the whole list. Positions 0 to size-1 are messages and
 * position size is the add row. Clicks and long presses are passed to the constructor callbacks.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.nordatra.app.data.sources.local.entity.FastMessageEntity

class FastMessageAdapter(
    private val onClickMessage: (messageEntity: FastMessageEntity) -> Unit,
    private val onClickAddMessage: () -> Unit,
    private val onLongClickMessage: (messageEntity: FastMessageEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_MESS = 0
        private const val TYPE_ADD = 1
    }

    private val messages: MutableList<FastMessageEntity> = ArrayList()

    /**
     * Удаление сообщения
     *
     * @param messageEntity сущность сообщения которое нужно удалить
     */
    fun removeMessage(messageEntity: FastMessageEntity) {
        // remove matches by equals; if no entry matches, the list stays the same but the whole
        // list is still redrawn.
        messages.remove(messageEntity)
        notifyDataSetChanged()
    }

    /**
     * Заменить список сообщений
     *
     * @param items список сообщений
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(items: List<FastMessageEntity>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not change what is shown.
        messages.clear()
        messages.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One row more than there are messages, for the add row, so an empty list still reports 1
        // item.
        return messages.size + 1
    }

    override fun getItemId(position: Int): Long {
        // Message rows use their id, or 0 when the id is null; the add row gets -1. With 3
        // messages, position 3 returns -1.
        return if (position < messages.size) messages[position].id ?:0L else -1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to the message count is the add row; with 2 messages, position 2
        // is TYPE_ADD and positions 0 and 1 are TYPE_MESS.
        return if (position == messages.size) TYPE_ADD else TYPE_MESS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            // Add-row holders are skipped here, so messages[position] is only read for positions
            // below the list size.
            holder.bind(messages[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_MESS gets the add-row layout.
        return if (viewType == TYPE_MESS) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fast_message, parent, false)
            MessageViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fast_message_add, parent, false)
            AddViewHolder(itemView)
        }
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener(::onAddClick)
        }

        private fun onAddClick(v: View) {
            onClickAddMessage()
        }
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the inflated layout has no messageText view.
         */
        private val messageText: TextView = itemView.findViewById<TextView>(R.id.messageText)!!

        private fun onMessageClick(messageEntity: FastMessageEntity, v: View) {
            onClickMessage(messageEntity)
        }

        private fun onMessageLongClick(messageEntity: FastMessageEntity, v: View): Boolean {
            onLongClickMessage(messageEntity)
            // Returning true marks the long press as handled, so no normal click is also delivered
            // for it.
            return true
        }

        /**
         * Заполняем данные
         */
        fun bind(messageEntity: FastMessageEntity) {
            messageText.text = messageEntity.messageText
            // The listeners are set again on every bind, so a recycled view reports the entity it
            // currently shows, not the one it showed before.
            itemView.setOnClickListener { onMessageClick(messageEntity, it) }
            itemView.setOnLongClickListener { onMessageLongClick(messageEntity, it) }
        }
    }

}
