package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.nordatra.app.data.sources.local.RoomDb
import org.nordatra.app.data.sources.remote.model.StickersResponse

class StickerRepository(
    private val stickersApi: StickersApi,
    private val db: RoomDb
) {
    companion object {

        /**
         * Matches on stringId, the textual form of the record's id, not on the numeric id.
         */
        private fun findById(id: String, it: List<StickerEntity>): StickerEntity? {
            return it.find { id == it.stringId }
        }

        private fun findByIdFromRemote(rb: StickerRepository, id: String): R61<StickerEntity>
                = rb.fetchStickers().u { findById(id, it) }.G()

        private fun saveStickers(rb: StickerRepository, it: List<StickerEntity>): List<StickerEntity> {
            // очистить
            rb.db.clearStickers()
            rb.db.saveStickers(it)
            return it
        }

        // перезагружаем с сервера, если самая старая запись кэша устарела
        private fun loadIfStale(rb: StickerRepository, cached: List<StickerEntity>): l52<List<StickerEntity>> {
            // A record with no updatedAt counts as time 0, so it makes the whole cache look stale.
            val oldest = cached.minByOrNull { it.updatedAt ?: 0L }
            // An empty cache also yields 0, so its age is the whole time since the epoch.
            val updatedAt = oldest?.updatedAt ?: 0L
            val age = System.currentTimeMillis() - updatedAt

            // The oldest entry decides, so one outdated record reloads the whole list.
            return if (age.toDuration(DurationUnit.MILLISECONDS) > stickersCacheLifetime)
                rb.fetchStickers()
            else
                y42.t(cached)
        }

        private fun toStickerRecords(response: StickersResponse): List<StickerEntity> =
            response.result.records.map {
                StickerEntity(
                    id = it.id, stringId = it.id.toString(), url = it.url, parent = it.parent,
                    child = it.child, boy = it.boy, girl = it.girl, legacyId = it.legacyId,
                    updatedAt = System.currentTimeMillis()
                )
            }
    }

    fun getSticker(id: String): E61<StickerEntity>
            = db.findSticker(id).o(E61.c { findByIdFromRemote(this, id) })

    // при ошибке чтения из БД считаем кэш пустым
    fun getStickers(child: Boolean, parent: Boolean, boy: Boolean, girl: Boolean): y42<List<StickerEntity>>
            = db.findStickers(child, parent, boy, girl)
        .x(y42.t(listOf()))
        .o { loadIfStale(this, it) }

    private fun fetchStickers(): y42<List<StickerEntity>>
            = stickersApi.getStickers().u { toStickerRecords(it) }.u { saveStickers(this, it) }
}
