/*
 * Writes go through CoroutinesRoom.execute with an explicit transaction around the statement;
 * reads take a cancellation signal and release their pooled statement when the cursor closes.
 * count and getRecent share the is_sent = 0 filter, so a caller can size an unsent batch with one,
 * fetch it with the other and remove it with deleteByIds. Dates pass through DateConverter as
 * longs, and params through org.json as text.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * DAO over the EventEntity table of DatabaseSession (the SDK's analytics events), in the shape of
 * Room's generated DAOs. Params are stored as one JSON object; a row with is_sent set marks a
 * unique event that the server has already taken, and is neither counted nor sent again.
 */
public final class LocationDaoImpl implements SessionLocationDao2 {
  private final RoomDatabase database;

  private final DateConverter converters = new DateConverter();

  private final EntityInsertionAdapter<EventEntity> insertionAdapter;

  public LocationDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, EventEntity entity) {
        // An event id of 0 is written as NULL through nullif(?, 0), so SQLite numbers the row.
        statement.bindLong(1, entity.getEventId());
        // A null timestamp is stored as NULL, but query rejects a row whose date converts to null
        // with IllegalStateException.
        final Long _tmp = converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindString(3, entity.getAction());
        // Params become one JSON object text, for example a map from screen to map is stored as
        // {"screen":"map"}; a map's keys are unique, so no key repeats.
        statement.bindString(4, new JSONObject(entity.getParams()).toString());
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        statement.bindLong(5, entity.isUnique() ? 1 : 0);
        statement.bindLong(6, entity.isSent() ? 1 : 0);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `EventEntity` (`event_id`,`date`,`action`,`params`,`is_unique`,`is_sent`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  /**
   * A single event in its own transaction; a constraint failure aborts the insert and nothing is
   * written.
   */
  @Override
  public Object insert(final EventEntity eventEntity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(eventEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(Continuation<? super Integer> $completion) {
    // Counts exactly the rows getRecent can return, so with a limit at least this count getRecent
    // yields all unsent events.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT COUNT(*) FROM EventEntity WHERE is_sent = 0", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByAction(final String action, Continuation<? super List<EventEntity>> $completion) {
    // No is_sent filter: sent and unsent rows of the action both come back, and no order is
    // requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EventEntity WHERE action = ?", 1);
    _statement.bindString(1, action);
    return query(_statement, $completion);
  }

  @Override
  public Object getRecent(final int limit, Continuation<? super List<EventEntity>> $completion) {
    // Oldest first by event_id; example: 120 unsent rows and limit 50 return the 50 with the
    // lowest ids, and the rest wait for a later call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM EventEntity WHERE is_sent = 0 ORDER BY event_id LIMIT ?", 1);
    _statement.bindLong(1, limit);
    return query(_statement, $completion);
  }

  /**
   * Takes ownership of an already bound statement from getByAction or getRecent and releases it
   * after the read.
   */
  private Object query(final RoomSQLiteQuery _statement, Continuation<? super List<EventEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are resolved once before the loop rather than per row; a missing
          // column throws.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unique");
          final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sent");
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Date _tmpDate = converters.toDate(_cursor.getLong(_cursorIndexOfDate));
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            // Malformed params text throws JSONException, which ends the whole read; each value is
            // read with getString, so the map holds strings only.
            final JSONObject _json = new JSONObject(_cursor.getString(_cursorIndexOfParams));
            final Map<String, String> _tmpParams = new HashMap<String, String>();
            for (Iterator<String> _keys = _json.keys(); _keys.hasNext(); ) {
              final String _key = _keys.next();
              _tmpParams.put(_key, _json.getString(_key));
            }
            _result.add(new EventEntity(_cursor.getLong(_cursorIndexOfEventId), _tmpDate,
                _cursor.getString(_cursorIndexOfAction), _tmpParams,
                _cursor.getInt(_cursorIndexOfIsUnique) != 0, _cursor.getInt(_cursorIndexOfIsSent) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The placeholder count depends on the list, so the SQL is built per call; ids [4, 9] give
   * DELETE FROM EventEntity WHERE event_id IN (?,?) bound 4 then 9, and an empty list gives IN (),
   * which deletes nothing.
   */
  @Override
  public Object deleteByIds(final List<Long> eventIds, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM EventEntity WHERE event_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, eventIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : eventIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          // Ids with no row are ignored; the affected-row count is not returned.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Empty list: the DAO creates the only converter it uses.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
