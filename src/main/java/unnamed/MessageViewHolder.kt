/*
 * The base holder inflates its row layout without attaching it and binds nothing. The text holder
 * shows the content as it is, while the sticker holder treats the content as a sticker id and
 * loads its picture asynchronously.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** A row of the chat with the parent, inflated from [layoutId]. */
open class MessageViewHolder(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    open fun bind(chatMessage: ChatMessage2) {}
}

/** A text message (also the app's own system text). */
class TextMessageViewHolder(parent: ViewGroup) : MessageViewHolder(parent, LayoutIds.item_text_message) {
    private val text: TextView = itemView.findViewById<TextView>(ViewIds.text)!!

    override fun bind(chatMessage: ChatMessage2) {
        text.text = chatMessage.content
    }
}

/** A sticker message: the sticker's picture, looked up by its id. */
class StickerMessageViewHolder(private val stickers: StickerQueryUseCase, parent: ViewGroup) :
    MessageViewHolder(parent, LayoutIds.item_sticker_message) {
    private val image: ImageView = itemView.findViewById<ImageView>(ViewIds.image)!!
    private var loading: Disposable? = null

    @SuppressLint("CheckResult")
    override fun bind(chatMessage: ChatMessage2) {
        // Holders are recycled, so the previous lookup is cancelled first; otherwise a late result
        // for an older message could fill this row's image.
        loading?.dispose()
        // Clears the old picture so it doesn't show while the new one loads.
        image.setImageDrawable(null)
        // The lookup runs on the io scheduler and the image is set on the main thread. A null
        // content becomes an empty id, and errors are only logged.
        loading = stickers.observeSticker(chatMessage.content.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ImageLoader.loadImage(it.imageUrl, image) }, { Logger2.error(it) })
    }
}
