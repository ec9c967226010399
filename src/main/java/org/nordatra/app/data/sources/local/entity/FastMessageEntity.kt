/*
 * Row type for the fast_messages table, holding one saved message text per row under a generated
 * key.
 */
package org.nordatra.app.data.sources.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = FastMessageEntity.FAST_MESSAGE_TABLE_NAME)
data class FastMessageEntity(
    @ColumnInfo(name = "message")
    val messageText: String
) {
    companion object {
        const val FAST_MESSAGE_TABLE_NAME = "fast_messages"
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; null tells Room to
     * generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
