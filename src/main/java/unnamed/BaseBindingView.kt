package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A custom view whose content comes from a view binding inflated into it.
 */
abstract class BaseBindingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val binding: Any
}
