/*
 * Keeps activity records in SQLite through Room and reads them back. Each record holds a session
 * id, an optional location id, two dates, an elapsed-millis value and a map from ActivityType to
 * Integer, stored as one string. Writes go through the insertion adapter or a shared delete
 * statement. Reads build a RoomSQLiteQuery, walk a cursor and rebuild one ActivityEntity per row.
 * Every method takes a Continuation and hands a Callable to CoroutinesRoom.execute: writes pass
 * true and run inside a begin/commit/end transaction, while reads pass false and get a
 * CancellationSignal. The same converter instances serve both directions, so what a write encodes
 * must decode on read.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.nordatra.geo.producer.domain.model.ActivityType;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ActivityDaoImpl implements ActivityDao {
  private final RoomDatabase database;

  /**
   * Turns Date into a nullable Long on write and back into Date on read; the date and time columns
   * both go through it.
   */
  private final DateConverter converters = new DateConverter();

  /**
   * Formats the ActivityType-to-Integer map into the string stored in activities_with_confidences,
   * and parses that string back on read.
   */
  private final ActivityConfidenceCodec activityTypeConverter = new ActivityConfidenceCodec();

  /**
   * Binds one ActivityEntity at a time into the INSERT statement below; insertAll hands it the
   * whole list.
   */
  private final EntityInsertionAdapter<ActivityEntity> insertionAdapter;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out the same statement on acquire,
   * so callers must release it when done.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBySessionStatement;

  private final SharedSQLiteStatement deleteByLocationStatement;

  /**
   * Removes rows whose session id is below the bound value; for example, binding 10 deletes
   * session 9 and keeps session 10.
   */
  private final SharedSQLiteStatement deleteOlderStatement;

  public ActivityDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // The bind indexes 1 to 8 follow the column order in createQuery, so adding or reordering a
    // column means changing both places together.
    this.insertionAdapter = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIndex());
        // A null location id is stored as SQL NULL, which the getBySession filter and the IN
        // queries depend on to tell rows apart.
        if (entity.getLocationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLocationId());
        }
        statement.bindLong(4, entity.getSessionId());
        // A null converter result is bound as NULL, but every getter in this class throws
        // IllegalStateException on a NULL date, so such a row can be written and then not read
        // back.
        final Long _tmp = converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        // Stored as a plain long with no conversion, so any value round-trips unchanged.
        statement.bindLong(6, entity.getElapsedRealtimeMillis());
        final Long _tmp_1 = converters.toTimestamp(entity.getTime());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_1);
        }
        // A null formatted string is stored as NULL; on read it goes to parseActivityConfidences,
        // and the getter throws if that returns null.
        final String _tmp_2 = activityTypeConverter.formatActivityConfidences(entity.getActivitiesWithConfidences());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
      }

      @Override
      protected String createQuery() {
        // nullif turns a bound id of 0 into NULL, and any other id is stored as given. With OR
        // ABORT, a constraint conflict throws, so the surrounding transaction is never marked
        // successful.
        return "INSERT OR ABORT INTO `ActivityEntity` (`activity_id`,`index_in_session`,`location_id`,`session_id`,`date`,`elapsed_realtime_millis`,`time`,`activities_with_confidences`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
    // The query has no parameters, so this statement is reused with nothing bound.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityEntity";
        return _query;
      }
    };
    this.deleteBySessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityEntity WHERE session_id = ?";
        return _query;
      }
    };
    this.deleteByLocationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityEntity WHERE location_id = ?";
        return _query;
      }
    };
    this.deleteOlderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ActivityEntity WHERE session_id < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<ActivityEntity> activities,
      Continuation<? super Unit> $completion) {
    // The whole list is inserted inside one transaction, so either every row is stored or none is.
    // An empty list commits a transaction that changes nothing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls back the rows already inserted from the same list.
        database.beginTransaction();
        try {
          insertionAdapter.insert(activities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // Clears the table in one write transaction on Room's transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back for reuse even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBySession(final long sessionId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteBySessionStatement.acquire();
        // The session id is bound before the transaction starts; the SQL uses = so only that exact
        // session's rows are removed.
        _stmt.bindLong(1, sessionId);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteBySessionStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByLocation(final long locationId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByLocationStatement.acquire();
        // Because the match uses =, rows whose location_id is NULL never match and always survive
        // this delete.
        _stmt.bindLong(1, locationId);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteByLocationStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countBySession(final long sessionId, Continuation<? super Integer> $completion) {
    // COUNT(*) gives one row even when nothing matches, so an unused session id returns 0 from the
    // query itself.
    final String _sql = "SELECT COUNT(*) FROM ActivityEntity WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sessionId);
    // The signal is handed to CoroutinesRoom so the read can be cancelled along with the calling
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The else branch yields 0 if the cursor has no first row, so the result is never null.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to Room's pool, on success and
          // on failure alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBySession(final long sessionId,
      Continuation<? super List<ActivityEntity>> $completion) {
    // Returns only the session's rows that have no location attached; rows tied to a location come
    // from the two IN queries below.
    final String _sql = "SELECT * FROM ActivityEntity WHERE session_id = ? AND location_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. A missing column throws right
          // away instead of reading the wrong field in every row.
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
          final int _cursorIndexOfIndexValue = CursorUtil.getColumnIndexOrThrow(_cursor, "index_in_session");
          final int _cursorIndexOfLocationIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfSessionIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfElapsedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_realtime_millis");
          final int _cursorIndexOfTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActivityMap = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_with_confidences");
          // getCount presizes the list to the exact row count, so an empty result gives an empty
          // list, never null.
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpIndexValue;
            _tmpIndexValue = _cursor.getLong(_cursorIndexOfIndexValue);
            final Long _tmpLocationIdValue;
            // isNull is checked first because getLong on a NULL column gives 0, which would look
            // like a real location id.
            if (_cursor.isNull(_cursorIndexOfLocationIdValue)) {
              _tmpLocationIdValue = null;
            } else {
              _tmpLocationIdValue = _cursor.getLong(_cursorIndexOfLocationIdValue);
            }
            final long _tmpSessionIdValue;
            _tmpSessionIdValue = _cursor.getLong(_cursorIndexOfSessionIdValue);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateValue);
            }
            final Date _tmpDateValue;
            // A NULL timestamp reaches the converter as null; a null Date back aborts the whole
            // read with IllegalStateException rather than building an entity without a date.
            final Date _tmp_1 = converters.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDateValue = _tmp_1;
            }
            final long _tmpElapsedValue;
            _tmpElapsedValue = _cursor.getLong(_cursorIndexOfElapsedValue);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeValue);
            }
            final Date _tmpTimeValue;
            final Date _tmp_3 = converters.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpTimeValue = _tmp_3;
            }
            final Map<ActivityType, Integer> _tmpActivityMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfActivityMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfActivityMap);
            }
            // The stored string, or null, is parsed back into the map; a null map aborts the read
            // the same way a null date does.
            final Map<ActivityType, Integer> _tmp_5 = activityTypeConverter.parseActivityConfidences(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<org.nordatra.geo.producer.domain.model.ActivityType, java.lang.Integer>', but it was NULL.");
            } else {
              _tmpActivityMap = _tmp_5;
            }
            // The constructor arguments follow the column order used in bind, with the primary key
            // first and the confidence map last.
            _item = new ActivityEntity(_tmpIdValue,_tmpIndexValue,_tmpLocationIdValue,_tmpSessionIdValue,_tmpDateValue,_tmpElapsedValue,_tmpTimeValue,_tmpActivityMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByLocationIds(final List<Long> locationIds,
      Continuation<? super List<ActivityEntity>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list size. For
    // three ids it reads "location_id IN (?,?,?)" with three arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ActivityEntity WHERE location_id IN (");
    final int _inputSize = locationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from position 1 in list order. A null element fails when it is unboxed for
    // bindLong, with NullPointerException, before any query runs.
    for (Long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        // Each row is decoded exactly as in getBySession, with the same null checks and the same
        // exceptions on a missing date, time or map.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
          final int _cursorIndexOfIndexValue = CursorUtil.getColumnIndexOrThrow(_cursor, "index_in_session");
          final int _cursorIndexOfLocationIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfSessionIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfElapsedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_realtime_millis");
          final int _cursorIndexOfTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActivityMap = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_with_confidences");
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item;
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpIndexValue;
            _tmpIndexValue = _cursor.getLong(_cursorIndexOfIndexValue);
            final Long _tmpLocationIdValue;
            if (_cursor.isNull(_cursorIndexOfLocationIdValue)) {
              _tmpLocationIdValue = null;
            } else {
              _tmpLocationIdValue = _cursor.getLong(_cursorIndexOfLocationIdValue);
            }
            final long _tmpSessionIdValue;
            _tmpSessionIdValue = _cursor.getLong(_cursorIndexOfSessionIdValue);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateValue);
            }
            final Date _tmpDateValue;
            final Date _tmp_1 = converters.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDateValue = _tmp_1;
            }
            final long _tmpElapsedValue;
            _tmpElapsedValue = _cursor.getLong(_cursorIndexOfElapsedValue);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeValue);
            }
            final Date _tmpTimeValue;
            final Date _tmp_3 = converters.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpTimeValue = _tmp_3;
            }
            final Map<ActivityType, Integer> _tmpActivityMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfActivityMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfActivityMap);
            }
            final Map<ActivityType, Integer> _tmp_5 = activityTypeConverter.parseActivityConfidences(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<org.nordatra.geo.producer.domain.model.ActivityType, java.lang.Integer>', but it was NULL.");
            } else {
              _tmpActivityMap = _tmp_5;
            }
            _item = new ActivityEntity(_tmpIdValue,_tmpIndexValue,_tmpLocationIdValue,_tmpSessionIdValue,_tmpDateValue,_tmpElapsedValue,_tmpTimeValue,_tmpActivityMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBySessionAndLocations(final long sessionId, final List<Long> locationIds,
      Continuation<? super List<ActivityEntity>> $completion) {
    // Combines a fixed session parameter with a variable IN list. For session 7 and ids [4, 9] the
    // SQL ends "session_id = ? AND location_id IN (?,?)", the argument count is 3, and the values
    // 7, 4 and 9 are bound in that order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ActivityEntity WHERE session_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND location_id IN (");
    final int _inputSize = locationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 1 counts the session_id placeholder, which comes before the list placeholders.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sessionId);
    // The list starts at position 2 because position 1 already holds the session id.
    _argIndex = 2;
    for (Long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ActivityEntity>>() {
      @Override
      public List<ActivityEntity> call() throws Exception {
        // Row decoding matches the other two list queries; only the filter differs.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
          final int _cursorIndexOfIndexValue = CursorUtil.getColumnIndexOrThrow(_cursor, "index_in_session");
          final int _cursorIndexOfLocationIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfSessionIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfElapsedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_realtime_millis");
          final int _cursorIndexOfTimeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfActivityMap = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_with_confidences");
          final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ActivityEntity _item_1;
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfActivityId);
            final long _tmpIndexValue;
            _tmpIndexValue = _cursor.getLong(_cursorIndexOfIndexValue);
            final Long _tmpLocationIdValue;
            if (_cursor.isNull(_cursorIndexOfLocationIdValue)) {
              _tmpLocationIdValue = null;
            } else {
              _tmpLocationIdValue = _cursor.getLong(_cursorIndexOfLocationIdValue);
            }
            final long _tmpSessionIdValue;
            _tmpSessionIdValue = _cursor.getLong(_cursorIndexOfSessionIdValue);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateValue);
            }
            final Date _tmpDateValue;
            final Date _tmp_1 = converters.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDateValue = _tmp_1;
            }
            final long _tmpElapsedValue;
            _tmpElapsedValue = _cursor.getLong(_cursorIndexOfElapsedValue);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeValue)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeValue);
            }
            final Date _tmpTimeValue;
            final Date _tmp_3 = converters.toDate(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpTimeValue = _tmp_3;
            }
            final Map<ActivityType, Integer> _tmpActivityMap;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfActivityMap)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfActivityMap);
            }
            final Map<ActivityType, Integer> _tmp_5 = activityTypeConverter.parseActivityConfidences(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Map<org.nordatra.geo.producer.domain.model.ActivityType, java.lang.Integer>', but it was NULL.");
            } else {
              _tmpActivityMap = _tmp_5;
            }
            _item_1 = new ActivityEntity(_tmpIdValue,_tmpIndexValue,_tmpLocationIdValue,_tmpSessionIdValue,_tmpDateValue,_tmpElapsedValue,_tmpTimeValue,_tmpActivityMap);
            _result.add(_item_1);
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
   * The list is empty: both converters are created in this class's own field initializers, so the
   * caller has none to provide.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
