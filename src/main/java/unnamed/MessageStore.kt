/*
 * A single SQLite table holds the chat. The screen adds rows through insert(ChatMessage2), which
 * stores the row id back into the message. Backend data arrives through save, which matches rows
 * by local id or by server id. Sending reads getUnsentMessages, status checks read getPendingIds
 * and write updateStatuses, and getLastMessageId takes the MAX of server_id, so rows with server
 * ids 0, 15 and 17 give 17. insert(ids) runs one lookup per id, so [15, 99] with only 15 stored
 * counts 1.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The chat with the parent kept on the phone: every message with its server id (0 while it is
 * not sent), the chat it belongs to, its kind, content and status.
 */
class MessageStore(context: Context) : SQLiteOpenHelper(context, "chat.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // server_id defaults to 0, which marks rows the server doesn't know yet; getPendingIds and
        // getLastMessageId depend on that.
        db.execSQL(
            "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER NOT NULL DEFAULT 0, " +
                "child_id TEXT, type TEXT, content TEXT, status TEXT, timestamp INTEGER, attachment_url TEXT, attachment_name TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Adds a message of the screen, or writes it back when it has a row; its [ChatMessage2.id] is the row. */
    @Synchronized
    fun insert(message: ChatMessage2) {
        val values = ContentValues().apply {
            put("child_id", message.childId)
            put("type", message.type)
            put("content", message.content)
            put("status", message.status)
            put("timestamp", message.timestamp)
            put("attachment_url", message.attachmentUrl)
            put("attachment_name", message.attachmentName)
        }
        // A nonzero id means the message already has a row, because AUTOINCREMENT ids start at 1.
        // server_id is never written here, so a new row keeps 0.
        if (message.id != 0) {
            writableDatabase.update("messages", values, "_id = ?", arrayOf(message.id.toString()))
        } else {
            // SQLiteDatabase.insert returns the new row id, or -1 on error, and that value becomes
            // the message id.
            message.id = writableDatabase.insert("messages", null, values).toInt()
        }
    }

    /**
     * Rows are ordered by timestamp, then server_id, then row id, so messages with equal
     * timestamps keep a stable order; use closes the cursor even if reading throws.
     */
    fun getMessages(childId: String): List<ChatMessage2> =
        readableDatabase.query("messages", null, "child_id = ?", arrayOf(childId), null, null, "timestamp, server_id, _id").use { c ->
            generateSequence { if (c.moveToNext()) toMessage(c) else null }.toList()
        }

    /**
     * Writes are synchronized on this helper, so concurrent inserts, saves, deletes and status
     * updates run one at a time; reads are not synchronized.
     */
    @Synchronized
    fun deleteMessages(messages: Collection<ChatMessage2>) {
        // Deletes one row per message by row id; a message whose id is 0 matches no row.
        messages.forEach { writableDatabase.delete("messages", "_id = ?", arrayOf(it.id.toString())) }
    }

    /** The newest server id of the chat, 0 when none came. */
    fun getLastMessageId(childId: String): Int =
        readableDatabase.rawQuery("SELECT MAX(server_id) FROM messages WHERE child_id = ?", arrayOf(childId)).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    /** How many of the given server ids the store already holds. */
    fun insert(ids: Collection<Long>): Long = ids.count { serverRow(it) != null }.toLong()

    /** Writes the messages: a sent one back into its row, a received one by its server id. */
    @Synchronized
    fun save(messages: List<GsonChatMessage>) {
        for (m in messages) {
            val values = ContentValues().apply {
                put("server_id", m.id)
                put("type", m.type)
                // Media messages store their path in content and text messages store their text;
                // getUnsentMessages reverses this by type.
                put("content", if (m.media == null) m.text else m.path)
                put("status", m.status)
                // A zero timestamp and a null child id are left out, so an update keeps the values
                // already stored in the row.
                if (m.timestamp != 0L) put("timestamp", m.timestamp)
                if (m.childId != null) put("child_id", m.childId)
            }
            // A sent message carries its local row id and is updated in place, which also records
            // its new server id. A received message is looked up by server id, so server id 42
            // arriving twice is inserted once and then updated, never duplicated.
            val row = if (m.localId != 0) m.localId else serverRow(m.id)
            if (row != null) {
                writableDatabase.update("messages", values, "_id = ?", arrayOf(row.toString()))
            } else {
                writableDatabase.insert("messages", null, values)
            }
        }
    }

    /** The messages waiting to be sent, in the order they were written. */
    fun getUnsentMessages(): List<GsonChatMessage> =
        readableDatabase.query("messages", null, "status = ?", arrayOf("internal_notsent"), null, null, "_id").use { c ->
            generateSequence { if (c.moveToNext()) toMessage(c) else null }.map { row ->
                GsonChatMessage().apply {
                    // The row id travels as localId so that save can write the server's reply back
                    // into this same row.
                    localId = row.id
                    childId = row.childId
                    type = row.type
                    status = row.status
                    timestamp = row.timestamp
                    // Only text and system_text keep content as text; any other type counts as
                    // media, with the type as the media kind and content as the path.
                    if (row.type == "text" || row.type == "system_text") text = row.content else {
                        media = row.type
                        path = row.content
                    }
                }
            }.toList()
        }

    /** Server ids of the sent messages whose reading is not known yet. */
    fun getPendingIds(): List<Long> =
        readableDatabase.query("messages", arrayOf("server_id"), "server_id != 0 AND status IN (?, ?)", arrayOf("sent", "delivered"), null, null, null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    @Synchronized
    fun updateStatuses(statuses: Map<Long, String>) {
        statuses.forEach { (id, status) ->
            writableDatabase.update("messages", ContentValues().apply { put("status", status) }, "server_id = ?", arrayOf(id.toString()))
        }
    }

    /**
     * Returns the first row with that server id, or null; both the id count and save's matching
     * use it.
     */
    private fun serverRow(id: Long): Int? =
        readableDatabase.query("messages", arrayOf("_id"), "server_id = ?", arrayOf(id.toString()), null, null, null)
            .use { c -> if (c.moveToFirst()) c.getInt(0) else null }

    /**
     * getColumnIndexOrThrow throws if a column is missing, so callers must select all columns, as
     * the null projections in the two queries do.
     */
    private fun toMessage(c: Cursor) = ChatMessage2().apply {
        id = c.getInt(c.getColumnIndexOrThrow("_id"))
        childId = c.getString(c.getColumnIndexOrThrow("child_id"))
        type = c.getString(c.getColumnIndexOrThrow("type"))
        content = c.getString(c.getColumnIndexOrThrow("content"))
        status = c.getString(c.getColumnIndexOrThrow("status"))
        timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"))
        attachmentUrl = c.getString(c.getColumnIndexOrThrow("attachment_url"))
        attachmentName = c.getString(c.getColumnIndexOrThrow("attachment_name"))
    }
}
