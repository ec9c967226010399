/*
 * Full-screen dialog that lists stickers in a three-column grid and returns the tapped sticker's
 * id under the fragment result key "StickersRequestKey". newInstance stores the flags in the
 * arguments. The child, parent, boy and girl flags are passed to the sticker query, which runs on
 * the io scheduler. Its answer picks which of three states is visible: loader, sticker grid or
 * empty state. Tapping a sticker dismisses the dialog and posts its id.
 */
package org.nordatra.app.presentation.screens.stickers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.AnimationIds
import unnamed.ColorIds
import unnamed.LayoutIds
import unnamed.ViewIds
import org.nordatra.app.databinding.FragmentChatStickersBinding
import unnamed.Sticker
import unnamed.StickerQueryUseCase
import unnamed.GradientBackground
import unnamed.ImageLoader
import unnamed.viewBinding
import org.koin.android.ext.android.get
import kotlin.LazyThreadSafetyMode

class StickersDialog : DialogFragment() {

    private val binding: FragmentChatStickersBinding? by viewBinding(FragmentChatStickersBinding::bind)
    private lateinit var stickersRecyclerView: RecyclerView
    private val viewModel: StickerQueryUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val stickersAdapter = StickersAdapter()
    private var isChildMode = false

    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(LayoutIds.fragment_chat_stickers, container)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        // The !! requires the fragment to be shown as a dialog. Otherwise dialog is null and this
        // line throws.
        dialog?.window!!.attributes.windowAnimations = AnimationIds.dialog_animation
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        v.findViewById<View>(ViewIds.close)!!.setOnClickListener {
            dismiss()
        }

        stickersRecyclerView = v.findViewById<RecyclerView>(ViewIds.stickers_recycler_view)!!

        // 3 is the number of grid columns, so 7 stickers fill two full rows plus one cell.
        stickersRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        // requireArguments throws if the dialog was created without newInstance.
        isChildMode = requireArguments().getBoolean("isChildMode")
        stickersRecyclerView.adapter = stickersAdapter
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding may be null, in which case the backdrop keeps its layout background.
        binding?.backdrop?.let { backdrop ->
            backdrop.background = GradientBackground (
                backdrop.context,
                backdrop.resources.getColor(ColorIds.stickers_background)
            )
        }
        // The loader stays up until the query answers with a list or an error.
        showLoader()
        // Flags are read back by key, so their order here need not match the parameter order of
        // newInstance.
        disposable = viewModel.observeStickers(
            requireArguments().getBoolean("isChild"),
            requireArguments().getBoolean("isParent"),
            requireArguments().getBoolean("isBoy"),
            requireArguments().getBoolean("isGirl"),
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // An error shows the empty state. The empty error handler passed to subscribe
                // below consumes the error, so it is not sent to RxJava's global error handler.
                showEmptyState()
            }
            .subscribe({ stickers ->
                if (stickers.isNotEmpty()) {
                    // The grid is filled before it is made visible.
                    stickersAdapter.setItems(stickers)
                    showStickers()
                } else {
                    // An empty list looks the same to the user as a failed query.
                    showEmptyState()
                }
            }, { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing with the view drops any result that arrives later, so it never touches the
        // views of a destroyed layout.
        disposable?.dispose()
    }

    /**
     * Each of the three state methods sets all four views, so exactly one of loader, grid and
     * empty state is visible. The header is INVISIBLE only here, which keeps its space while
     * loading.
     */
    private fun showLoader() {
        binding?.header?.visibility = View.INVISIBLE
        binding?.stickersContainer?.visibility = View.GONE
        binding?.loader?.visibility = View.VISIBLE
        binding?.emptyState?.visibility = View.GONE
    }

    private fun showStickers() {
        binding?.header?.visibility = View.VISIBLE
        binding?.stickersContainer?.visibility = View.VISIBLE
        binding?.loader?.visibility = View.GONE
        binding?.emptyState?.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding?.header?.visibility = View.VISIBLE
        binding?.stickersContainer?.visibility = View.GONE
        binding?.loader?.visibility = View.GONE
        binding?.emptyState?.visibility = View.VISIBLE
    }

    /**
     * Inner classes let the view holder call dismiss and setFragmentResult on the dialog.
     */
    inner class StickersAdapter : RecyclerView.Adapter<StickerViewHolder>() {
        private val items: MutableList<Sticker> = ArrayList()

        override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
            return StickerViewHolder(parent)
        }

        fun setItems(items: List<Sticker>) {
            // Each call appends to what is already there, so two calls with 4 stickers each show
            // 8.
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    inner class StickerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.item_sticker, parent, false)
    ) {

        fun bind(sticker: Sticker) {
            // The cast requires the root of item_sticker to be an ImageView, otherwise it throws
            // ClassCastException.
            val imageView = itemView as ImageView
            ImageLoader.loadImage(sticker.imageUrl, imageView)
            itemView.setOnClickListener {
                // The id is delivered through the parent fragment manager to whatever listener is
                // registered for "StickersRequestKey", in a bundle under "sticker".
                dismiss()
                val result = Bundle()
                result.putString("sticker", sticker.id)
                setFragmentResult("StickersRequestKey", result)
            }
        }
    }

    companion object {
        /**
         * Each flag is stored under its own parameter name, and the dialog reads those keys back
         * in onCreateView and onViewCreated.
         */
        fun newInstance(isChildMode: Boolean, isParent: Boolean, isChild: Boolean, isBoy: Boolean, isGirl: Boolean): StickersDialog {
            val args = Bundle()
            args.putBoolean("isChildMode", isChildMode)
            args.putBoolean("isParent", isParent)
            args.putBoolean("isChild", isChild)
            args.putBoolean("isBoy", isBoy)
            args.putBoolean("isGirl", isGirl)
            val fragment = StickersDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
