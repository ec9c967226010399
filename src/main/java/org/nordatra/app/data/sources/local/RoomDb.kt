/*
 * Room database with two tables, stickers and fast messages, shared through one process-wide
 * instance from getDatabase. Sticker access goes through the synchronized wrapper methods, which
 * convert between Sticker objects and StickerEntity rows. Fast messages are handed out as the raw
 * DAO.
 */
package org.nordatra.app.data.sources.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import org.nordatra.app.data.sources.local.dao.FastMessageDao
import org.nordatra.app.data.sources.local.dao.StickerDao
import org.nordatra.app.data.sources.local.entity.FastMessageEntity
import org.nordatra.app.data.sources.local.entity.StickerEntity
import io.reactivex.rxjava3.core.Maybe
import unnamed.Sticker
import unnamed.StickerMapper
import io.reactivex.rxjava3.core.Single

@Database(
    entities = [
        StickerEntity::class,
        FastMessageEntity::class
    ],
    version = 1
)
abstract class RoomDb : RoomDatabase() {

    companion object {

        /**
         * Read and written only inside the synchronized getDatabase, so the lock makes the first
         * build happen before any later read.
         */
        private var instance: RoomDb? = null

        // Creates the shared database on first use and returns the same instance afterwards
        @Synchronized
        fun getDatabase(context: Context): RoomDb {
            if (instance == null) {

                instance = Room.databaseBuilder<RoomDb>(
                    context.applicationContext, RoomDb::class.java, "room_managed_db"
                ).fallbackToDestructiveMigration().build()
            }
            return instance!!
        }
    }

    /**
     * Runs the delete at once on the caller's thread, and the builder does not allow main-thread
     * queries, so call it from a background thread.
     */
    @Synchronized
    fun clearStickers() {
        stickerDao().deleteAll()
    }

    @Synchronized
    fun findSticker(id: String): Maybe<Sticker> {
        return stickerDao().find(id).map { StickerMapper.toSticker(it) }
    }

    @Synchronized
    fun findStickers(child: Boolean, parent: Boolean, boy: Boolean, girl: Boolean): Single<List<Sticker>> {
        return stickerDao().find(child, parent, boy, girl).map { StickerMapper.toStickers(it) }
    }

    @Synchronized
    fun saveStickers(stickers: List<Sticker>) {
        // Copies fields by position into the entity; a sticker whose pk matches a stored row
        // replaces that row.
        stickerDao().insertAll(stickers.map { StickerEntity(it.pk, it.id, it.url, it.parent, it.child, it.boy, it.girl, it.legacyId, it.updatedTimestamp) })
    }


    protected abstract fun stickerDao(): StickerDao

    abstract fun fastMessageDao(): FastMessageDao
}
