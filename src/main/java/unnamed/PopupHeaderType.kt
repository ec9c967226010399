/*
 * Each constant's position is what the attribute stores, so reordering the constants changes which
 * picture an index selects.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * Header picture of a PopupCloudView. The headerType attribute indexes values(), and its default, 3,
 * is NONE, a header without a picture.
 */
enum class PopupHeaderType(@param:DrawableRes val icon: Int?) {
    CP_MAGIC(R.drawable.cr_magic),
    CP_ATTENTION(R.drawable.cr_attention),
    CP_HAPPY(R.drawable.cr_happy),
    NONE(null),
}
