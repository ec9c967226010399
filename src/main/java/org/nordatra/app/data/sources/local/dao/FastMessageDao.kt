/*
 * Room DAO for the fast_messages table whose calls return Rx sources, so each insert, read or
 * delete runs only when subscribed.
 */
package org.nordatra.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import org.nordatra.app.data.sources.local.entity.FastMessageEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface FastMessageDao {

    @Insert
    fun insertMessage(messageEntity: FastMessageEntity): Completable

    @Insert
    fun insertMessages(messageEntities: List<FastMessageEntity>): Completable

    @Query("SELECT * FROM fast_messages")
    fun getAllMessages(): Single<List<FastMessageEntity>>

    /**
     * Room deletes by primary key, so pass an entity read back from getAllMessages, because one
     * with a null id matches no row.
     */
    @Delete
    fun deleteMessage(messageEntity: FastMessageEntity): Completable
}
