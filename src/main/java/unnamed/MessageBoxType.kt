/*
 * Each type holds two colour resource ids, not colour values. Callers resolve them through a
 * Context, for example with ContextCompat.getColor, before painting the banner background and its
 * text and icon.
 */
package unnamed

import androidx.annotation.ColorRes

/** Look of a MessageBoxView banner: background and content colours. */
enum class MessageBoxType(
    @ColorRes private val background: Int,
    @ColorRes private val content: Int
) {
    INFO(R.color.message_box_info_background, R.color.message_box_info_content),
    SUCCESS(R.color.message_box_success_background, R.color.message_box_success_content),
    ERROR(R.color.message_box_error_background, R.color.message_box_error_content);

    @ColorRes
    fun backgroundColorRes(): Int = background

    @ColorRes
    fun contentColorRes(): Int = content
}
