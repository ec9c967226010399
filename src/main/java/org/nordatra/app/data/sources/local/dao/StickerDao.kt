/*
 * Room DAO for the stickers table; RoomDb wraps its calls and maps the rows to Sticker objects.
 */
package org.nordatra.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.nordatra.app.data.sources.local.entity.StickerEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Dao
interface StickerDao {

    companion object {
        const val TABLE_NAME = "stickers"
    }

    /**
     * REPLACE overwrites the row with the same pk; a pk of 0 lets Room assign a new key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stickers: List<StickerEntity>)

    @Query("SELECT * FROM stickers WHERE id = :id LIMIT 1")
    fun find(id: String): Maybe<StickerEntity>

    /**
     * Each flag is tested for equality and joined with OR, so find(child=true, parent=false,
     * boy=false, girl=false) also returns rows whose parent is false; parent stickers sort first,
     * then child, boy and girl.
     */
    @Query("SELECT * FROM stickers WHERE parent = :parent OR child = :child OR boy = :boy OR girl = :girl ORDER BY parent DESC, child DESC, boy DESC, girl DESC")
    fun find(
        child: Boolean,
        parent: Boolean,
        boy: Boolean,
        girl: Boolean
    ): Single<List<StickerEntity>>

    @Query("DELETE FROM stickers")
    fun deleteAll()

}
