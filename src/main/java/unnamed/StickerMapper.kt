/*
 * Copies a stored StickerEntity field by field into the app's Sticker, renaming legacy_id to
 * legacyId; the list form maps each element and keeps the order.
 */
package unnamed

import org.nordatra.app.data.sources.local.entity.StickerEntity

object StickerMapper {

    fun toSticker(entity: StickerEntity): Sticker = Sticker(
        pk = entity.pk,
        id = entity.id,
        url = entity.url,
        parent = entity.parent,
        child = entity.child,
        boy = entity.boy,
        girl = entity.girl,
        legacyId = entity.legacy_id,
        updatedTimestamp = entity.updatedTimestamp
    )

    fun toStickers(entities: List<StickerEntity>): List<Sticker> = entities.map { toSticker(it) }
}
