/*
 * Lists the four text-edit actions; each has a numeric id, which is also copied into altId, and a
 * label taken from the Android framework strings.
 */
package unnamed

import android.R

enum class EditAction(id: Int) {
    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val altId: Int
    val id: Int

    init {
        this.id = id
        altId = id
    }

    val labelRes: Int
        get() = when (this) {
            Copy -> R.string.copy
            Paste -> R.string.paste
            Cut -> R.string.cut
            SelectAll -> R.string.selectAll
        }
}
