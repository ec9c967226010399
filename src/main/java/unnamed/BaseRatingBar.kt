package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of star images; tapping the n-th star sets the rating to n and selects stars 1..n. With
 * "no rating" support, tapping the current top star again clears the rating to 0.
 */
abstract class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(rating: Int)
    }

    abstract val binding: Any

    private var rating = 0
    private var isNoRatingSupported = false
    private var listener: OnRatingBarChangeListener? = null

    /** The star views in order, found among the inflated children. */
    private val stars: List<ImageView> by lazy { collectStars(this) }

    init {
        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindStars()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindStars()
    }

    private fun bindStars() {
        stars.forEachIndexed { index, star ->
            star.setOnClickListener { onStarClicked(index + 1) }
        }
        render()
    }

    private fun onStarClicked(value: Int) {
        val newRating = if (isNoRatingSupported && value == rating) 0 else value
        setRating(newRating)
        listener?.onRatingChanged(newRating)
    }

    fun setRating(value: Int) {
        rating = value
        render()
    }

    fun getRating(): Int = rating

    fun setNoRatingSupport(isSupported: Boolean) {
        isNoRatingSupported = isSupported
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener) {
        this.listener = listener
    }

    private fun render() {
        stars.forEachIndexed { index, star -> star.isSelected = index < rating }
    }

    private fun collectStars(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { collectStars(view.getChildAt(it)) }
        else -> emptyList()
    }
}
