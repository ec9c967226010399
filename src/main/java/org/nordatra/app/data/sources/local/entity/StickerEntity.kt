/*
 * Row type for the stickers table; columns take the property names except updated_timestamp.
 */
package org.nordatra.app.data.sources.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.nordatra.app.data.sources.local.dao.StickerDao

@Entity(
    tableName = StickerDao.TABLE_NAME
)
data class StickerEntity(
    @PrimaryKey(autoGenerate = true)
    var pk: Long,
    var id: String,
    var url: String,
    var parent: Boolean,
    var child: Boolean,
    var boy: Boolean,
    var girl: Boolean,
    var legacy_id: String?,
    @ColumnInfo(
        name = "updated_timestamp"
    )
    val updatedTimestamp: Long?
)
