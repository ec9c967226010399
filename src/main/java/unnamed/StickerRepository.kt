/*
 * Serves stickers from the Room cache and falls back to the remote API when a single sticker is
 * missing or the oldest cached filtered record is older than stickersCacheLifetime. A remote fetch
 * maps the response into Sticker rows stamped with the current time. It then wipes the sticker
 * table and stores the new rows before emitting them. For that reason a filtered list is queried
 * from the database again after a refresh.
 */
package unnamed

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.nordatra.app.data.sources.local.RoomDb
import org.nordatra.app.data.sources.remote.model.StickersResponse

class StickerRepository(
    private val stickersApi: StickersApi,
    private val db: RoomDb
) {
    companion object {

        private fun findById(id: String, it: List<Sticker>): Sticker? {
            return it.find { id == it.id }
        }

        private fun findByIdFromRemote(rb: StickerRepository, id: String): Maybe<Sticker>
                = rb.fetchStickers().mapOptional { Optional.ofNullable(findById(id, it)) }

        private fun saveStickers(rb: StickerRepository, it: List<Sticker>): List<Sticker> {
            // очистить
            rb.db.clearStickers()
            // Clearing first drops cached stickers that are absent from the new response.
            rb.db.saveStickers(it)
            return it
        }

        // перезагружаем с сервера, если самая старая запись кэша устарела
        private fun loadIfStale(rb: StickerRepository, cached: List<Sticker>): Single<List<Sticker>> {
            // A null timestamp counts as 0, and an empty cache gives updatedAt 0. In both cases
            // the age equals the current time, so a reload is forced.
            val oldest = cached.minByOrNull { it.updatedTimestamp ?: 0L }
            val updatedAt = oldest?.updatedTimestamp ?: 0L
            val age = System.currentTimeMillis() - updatedAt

            return if (age.toDuration(DurationUnit.MILLISECONDS) > stickersCacheLifetime)
                rb.fetchStickers()
            else
                Single.just(cached)
        }

        private fun toStickerRecords(response: StickersResponse): List<Sticker> =
            response.result!!.records.map {
                Sticker(
                    pk = it.id, id = it.id.toString(), url = it.url, parent = it.parent,
                    child = it.child, boy = it.boy, girl = it.girl, legacyId = it.legacyId,
                    updatedTimestamp = System.currentTimeMillis()
                )
            }
    }

    fun getSticker(id: String): Maybe<Sticker>
            = db.findSticker(id).switchIfEmpty(Maybe.defer { findByIdFromRemote(this, id) })

    // при ошибке чтения из БД считаем кэш пустым
    fun getStickers(child: Boolean, parent: Boolean, boy: Boolean, girl: Boolean): Single<List<Sticker>>
            = db.findStickers(child, parent, boy, girl)
        .onErrorResumeWith(Single.just(listOf()))
        .flatMap { cached ->
            loadIfStale(this, cached).flatMap {
                // The identity check detects the unchanged cached list. Otherwise the fetched list
                // is unfiltered, so the filters are applied again by querying the refreshed table.
                if (it === cached) Single.just(it) else db.findStickers(child, parent, boy, girl)
            }
        }

    private fun fetchStickers(): Single<List<Sticker>>
            = stickersApi.getStickers().map { toStickerRecords(it) }.map { saveStickers(this, it) }
}
