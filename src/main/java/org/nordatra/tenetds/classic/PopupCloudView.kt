/*
 * Builds a popup card from an inflated binding with an optional header icon, title, message, close
 * button, rating bar, text input and button row. Styled attributes set the initial state once in
 * init, and the public setters change each part later. The CharSequence setters hide their view on
 * null or empty text, while the string-resource variants always show it. The keyboard is hidden
 * from the input when the view leaves the window.
 */
package org.nordatra.tenetds.classic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import unnamed.BaseRatingBar
import unnamed.ButtonsOrientation
import unnamed.DensityUtil
import unnamed.PopupCloudViewBinding
import unnamed.PopupHeaderType
import unnamed.Styleables
import unnamed.hideKeyboard

class PopupCloudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: PopupCloudViewBinding

    init {
        orientation = VERTICAL
        // Inflates with this view as parent, so the laid-out parts end up stacked vertically
        // inside it.
        binding = PopupCloudViewBinding.inflate(LayoutInflater.from(context), this)
        // Skipped when no attribute set is given, so each part keeps its layout default.
        attrs?.applyAttributes(defStyleAttr)
    }

    fun setMessage(@StringRes messageId: Int) {
        binding.message.isVisible = true
        binding.message.text = context.getString(messageId)
    }

    fun setTitle(@StringRes titleId: Int) {
        binding.title.isVisible = true
        binding.title.text = context.getString(titleId)
    }

    /**
     * Null or empty text hides the message with GONE, and the text is still assigned afterwards.
     */
    fun setMessage(message: CharSequence?) {
        if (message.isNullOrEmpty()) {
            binding.message.visibility = GONE_VISIBILITY
        } else {
            binding.message.isVisible = true
        }
        binding.message.text = message
    }

    fun setTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            binding.title.visibility = GONE_VISIBILITY
        } else {
            binding.title.isVisible = true
        }
        binding.title.text = title
    }

    private fun AttributeSet.applyAttributes(defStyleAttr: Int){
        val a = context.obtainStyledAttributes(
            this,
            Styleables.PopupCloudView,
            defStyleAttr,
            -1
        )
        // The stored int indexes PopupHeaderType.values(), with index 3 as the default. A value
        // outside the enum's range throws.
        setHeaderType(PopupHeaderType.values()[a.getInt(Styleables.PopupCloudView_headerType, 3)])
        setTitle(a.getString(Styleables.PopupCloudView_title))
        setMessage(a.getString(Styleables.PopupCloudView_message))
        setCloseVisibility(a.getBoolean(Styleables.PopupCloudView_closeVisible, false))
        setRatingBarVisible(a.getBoolean(Styleables.PopupCloudView_ratingVisible, false))
        // Recycled after all reads; the TypedArray must not be touched after this.
        a.recycle()
    }

    /**
     * No-rating support defaults to false on each call, so calling with only isVisible resets an
     * earlier true.
     */
    fun setRatingBarVisible(isVisible: Boolean, isNoRatingSupported: Boolean = false) {
        binding.ratingBar.setNoRatingSupport(isNoRatingSupported)
        binding.ratingBar.isVisible = isVisible
    }

    fun getInputText(): String = binding.input.text.toString()

    fun getRating(): Int = binding.ratingBar.getRating()

    override fun onDetachedFromWindow() {
        // Hides the keyboard before super detaches, while the input is still attached.
        binding.input.hideKeyboard()
        super.onDetachedFromWindow()
    }

    /**
     * Vertical gives each button full width with no weight. Horizontal gives width 0 and weight 1,
     * so buttons share the row equally; for example, three buttons each get a third. Every child
     * must carry LinearLayoutCompat.LayoutParams, or the cast throws.
     */
    fun setButtonsOrientation(buttonsOrientation: ButtonsOrientation) {
        binding.buttons.also { buttons ->
            when (buttonsOrientation) {
                ButtonsOrientation.VERTICAL -> {
                    buttons.children.forEach { view ->
                        with(view.layoutParams as LinearLayoutCompat.LayoutParams) {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            weight = 0f
                            // Reassigning the params makes the view request a new layout with the
                            // changed width and weight.
                            view.layoutParams = this
                        }
                    }
                    buttons.setOrientation(LinearLayoutCompat.VERTICAL)
                }

                ButtonsOrientation.HORIZONTAL -> {
                    buttons.children.forEach { view ->
                        with(view.layoutParams as LinearLayoutCompat.LayoutParams) {
                            width = 0
                            weight = 1f
                            view.layoutParams = this
                        }
                    }
                    buttons.setOrientation(LinearLayoutCompat.HORIZONTAL)
                }
            }
        }
    }

    fun setCloseVisibility(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the close button's space, so the header does not shift.
        binding.close.visibility = if (isVisible) VISIBLE else INVISIBLE
    }

    fun setHeaderType(headerType: PopupHeaderType) {
        val iconId = headerType.icon
        if (iconId != null) {
            // Only CP_MAGIC sets a 36 dp left margin. Other types never reset it, so switching
            // away from CP_MAGIC keeps the 36 dp.
            if (headerType == PopupHeaderType.CP_MAGIC) {
                binding.type.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = DensityUtil.dpToPx(36)
                }
            }
            binding.type.setImageResource(iconId)
            binding.type.isVisible = true
        } else {
            // A header type with no icon hides the icon view entirely.
            binding.type.visibility = GONE_VISIBILITY
        }
    }

    fun setOnCloseClickListener(onClickListener: OnClickListener) {
        binding.close.setOnClickListener(onClickListener)
    }

    fun setOnRatingBarClickListener(onRatingBarChangeListener: BaseRatingBar.OnRatingBarChangeListener) {
        binding.ratingBar.setOnRatingBarChangeListener(onRatingBarChangeListener)
    }

    companion object {
        /**
         * The same value as View.GONE.
         */
        const val GONE_VISIBILITY = 8
    }
}
