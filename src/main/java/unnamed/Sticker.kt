/*
 * Holds one sticker's stored values for the app, unchanged and read-only.
 */
package unnamed

/**
 * A sticker as the app uses it: pk is the numeric record id, id its text form.
 */
data class Sticker(
    val pk: Long,
    val id: String,
    val url: String,
    val parent: Boolean,
    val child: Boolean,
    val boy: Boolean,
    val girl: Boolean,
    val legacyId: String?,
    val updatedTimestamp: Long?
) {
    /**
     * Returns url unchanged.
     */
    val imageUrl: String
        get() = url
}
