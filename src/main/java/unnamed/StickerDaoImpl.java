/*
 * Room data access for the stickers table. Writes go through an INSERT OR REPLACE adapter and a
 * shared DELETE statement, each inside its own transaction, and run on the calling thread. Reads
 * bind a RoomSQLiteQuery now but run it only when the returned Maybe or Single is subscribed. Both
 * finds pass their query to readAll, so they share one cursor-to-StickerEntity mapping.
 */
package unnamed;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.nordatra.app.data.sources.local.dao.StickerDao;
import org.nordatra.app.data.sources.local.entity.StickerEntity;

/**
 * StickerDao over the `stickers` table as RoomDb_Impl creates it (the update time is in column `timestamp`).
 */
public final class StickerDaoImpl implements StickerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StickerEntity> __insertionAdapterOfStickerEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StickerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by every insertAll; bind fills the nine placeholders in the order of
    // the column list.
    this.__insertionAdapterOfStickerEntity = new EntityInsertionAdapter<StickerEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) passes a pk of 0 as NULL instead of 0. OR REPLACE makes a row that clashes
        // on a unique key take the new values instead of failing the batch.
        return "INSERT OR REPLACE INTO `stickers` (`pk`,`id`,`url`,`parent`,`child`,`boy`,`girl`,`legacy_id`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Booleans are stored as 1 or 0. bindString and bindLong take no null, so the nullable
      // legacy_id and timestamp go through bindNull.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StickerEntity entity) {
        statement.bindLong(1, entity.getPk());
        statement.bindString(2, entity.getId());
        statement.bindString(3, entity.getUrl());
        statement.bindLong(4, entity.getParent() ? 1 : 0);
        statement.bindLong(5, entity.getChild() ? 1 : 0);
        statement.bindLong(6, entity.getBoy() ? 1 : 0);
        statement.bindLong(7, entity.getGirl() ? 1 : 0);
        if (entity.getLegacy_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLegacy_id());
        }
        if (entity.getUpdatedTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUpdatedTimestamp());
        }
      }
    };
    // One cached DELETE; acquire hands out the cached statement, or a fresh one while it is in
    // use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM stickers";
      }
    };
  }

  @Override
  public void insertAll(final List<StickerEntity> stickers) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole list back; an empty list commits with nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerEntity.insert(stickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, so the statement returns to its slot even when the delete or
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Maybe<StickerEntity> find(final String id) {
    // LIMIT 1 plus the empty check turns no match into an empty Maybe, because RxJava 3's
    // fromCallable completes without a value when the callable returns null.
    final String _sql = "SELECT * FROM stickers WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    // The query runs only on subscription, and again for each subscriber.
    return Maybe.fromCallable(() -> {
      final List<StickerEntity> _list = readAll(_statement);
      return _list.isEmpty() ? null : _list.get(0);
    });
  }

  @Override
  public Single<List<StickerEntity>> find(final boolean child, final boolean parent, final boolean boy,
      final boolean girl) {
    // A row matches when any one flag column equals its argument, not only the true ones:
    // find(child=true, parent=false, boy=false, girl=false) binds parent=0, child=1, boy=0,
    // girl=0, so a row with parent 0 matches. Rows with parent=1 come first, then ties are ordered
    // by child, boy and girl.
    final String _sql = "SELECT * FROM stickers WHERE parent = ? OR child = ? OR boy = ? OR girl = ? ORDER BY parent DESC, child DESC, boy DESC, girl DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholder order is parent, child, boy, girl, unlike the parameter list, which starts with
    // child.
    _statement.bindLong(1, parent ? 1 : 0);
    _statement.bindLong(2, child ? 1 : 0);
    _statement.bindLong(3, boy ? 1 : 0);
    _statement.bindLong(4, girl ? 1 : 0);
    return Single.fromCallable(() -> readAll(_statement));
  }

  private List<StickerEntity> readAll(final RoomSQLiteQuery _statement) {
    // Column indices are looked up by name once per query; getColumnIndexOrThrow fails at once if
    // a column is absent.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(_cursor, "parent");
      final int _cursorIndexOfChild = CursorUtil.getColumnIndexOrThrow(_cursor, "child");
      final int _cursorIndexOfBoy = CursorUtil.getColumnIndexOrThrow(_cursor, "boy");
      final int _cursorIndexOfGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "girl");
      final int _cursorIndexOfLegacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "legacy_id");
      final int _cursorIndexOfUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<StickerEntity> _result = new ArrayList<StickerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Any nonzero flag reads as true. isNull is checked before reading legacy_id and
        // timestamp, so a NULL timestamp stays null rather than reading as 0.
        final StickerEntity _item = new StickerEntity(
            _cursor.getLong(_cursorIndexOfPk),
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUrl),
            _cursor.getInt(_cursorIndexOfParent) != 0,
            _cursor.getInt(_cursorIndexOfChild) != 0,
            _cursor.getInt(_cursorIndexOfBoy) != 0,
            _cursor.getInt(_cursorIndexOfGirl) != 0,
            _cursor.isNull(_cursorIndexOfLegacyId) ? null : _cursor.getString(_cursorIndexOfLegacyId),
            _cursor.isNull(_cursorIndexOfUpdatedTimestamp) ? null : _cursor.getLong(_cursorIndexOfUpdatedTimestamp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so a failure while mapping rows still frees the cursor.
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> requiredConverters() {
    // No TypeConverter is needed: every column is a long, a string or a boolean stored as an int.
    return Collections.emptyList();
  }
}
