/*
 * Implements FastMessageDao with Room. Two statement adapters, built once, turn an entity into an
 * insert or a delete. Each method wraps its work in a lazy RxJava source that runs on the
 * subscriber's thread when subscribed, and again on every further subscription. Writes run in a
 * transaction that is marked successful only if the statement returns; a failure rolls it back and
 * reaches the subscriber as an error. Reads map each cursor row back into an entity.
 */
package unnamed;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.nordatra.app.data.sources.local.dao.FastMessageDao;
import org.nordatra.app.data.sources.local.entity.FastMessageEntity;

/**
 * FastMessageDao over the `fast_messages` table as RoomDb_Impl creates it (text in column `message_text`).
 */
public final class FastMessageDaoImpl implements FastMessageDao {
  /**
   * Every adapter and query runs against this database, and the transactions below are opened and
   * closed on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FastMessageEntity> __insertionAdapterOfFastMessageEntity;

  private final EntityDeletionOrUpdateAdapter<FastMessageEntity> __deletionAdapterOfFastMessageEntity;

  public FastMessageDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is prepared once; bind fills its placeholders for each entity, text
    // first and id second.
    this.__insertionAdapterOfFastMessageEntity = new EntityInsertionAdapter<FastMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, an insert that breaks a table constraint throws and undoes that statement
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `fast_messages` (`message_text`,`id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FastMessageEntity entity) {
        statement.bindString(1, entity.getMessageText());
        // A null id is bound as SQL NULL, which leaves the stored id to the table's definition.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfFastMessageEntity = new EntityDeletionOrUpdateAdapter<FastMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `fast_messages` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FastMessageEntity entity) {
        // With a null id, the WHERE clause compares against NULL, which matches no row, so nothing
        // is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public Completable insertMessage(final FastMessageEntity messageEntity) {
    // fromCallable ignores the returned null; it only needs the callable to finish or throw.
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfFastMessageEntity.insert(messageEntity);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable insertMessages(final List<FastMessageEntity> messageEntities) {
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // The whole list goes in one transaction, so if any row fails, none of them stay.
        __insertionAdapterOfFastMessageEntity.insert(messageEntities);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Single<List<FastMessageEntity>> getAllMessages() {
    final String _sql = "SELECT * FROM fast_messages";
    // The query object is acquired when getAllMessages is called, but the cursor opens only when
    // the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(() -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // These column lookups throw if the result lacks either column.
        final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // An empty table gives an empty list, not an error.
        final List<FastMessageEntity> _result = new ArrayList<FastMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FastMessageEntity _item = new FastMessageEntity(_cursor.getString(_cursorIndexOfMessageText));
          // The isNull check keeps a NULL id as null instead of reading it as a number.
          _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing the cursor in finally frees it even when mapping a row throws.
        _cursor.close();
      }
    });
  }

  @Override
  public Completable deleteMessage(final FastMessageEntity messageEntity) {
    return Completable.fromCallable(() -> {
      __db.beginTransaction();
      try {
        // handle returns the number of deleted rows, which is ignored here, so deleting an absent
        // row completes normally.
        __deletionAdapterOfFastMessageEntity.handle(messageEntity);
        __db.setTransactionSuccessful();
        return null;
      } finally {
        __db.endTransaction();
      }
    });
  }

  @NonNull
  public static List<Class<?>> requiredConverters() {
    // No type converters are needed, since the entity binds only a string and a long.
    return Collections.emptyList();
  }
}
