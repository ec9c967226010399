/*
 * Implements CoordinateDao on Room. Every public method hands off to one of four private helpers
 * (insert, query, count or delete), and each helper runs its SQL inside CoroutinesRoom.execute so
 * the suspend call completes through its continuation. Writes run with inTransaction true and open
 * an explicit transaction. Reads get a cancellation signal so a cancelled coroutine can stop the
 * query. Date and source values pass through the two converter fields in both directions, so a
 * change to a converter changes both what is stored and what is read back.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the CoordinateEntity table, in the shape of Room's generated DAOs: rows of one session, of
 * given locations, or both; counted, inserted and deleted by session or location.
 */
public final class CoordinateDao_Impl implements CoordinateDao {
  private final RoomDatabase database;

  /**
   * Dates are stored as the Long from toTimestamp and read back through toDate, where requireDate
   * rejects a null result.
   */
  private final DateConverter converters = new DateConverter();

  /**
   * Source is stored as the int from toValue and read back with fromValue, so both directions must
   * agree on the numbering.
   */
  private final CoordinateSourceConverter coordinateSourceConverter = new CoordinateSourceConverter();

  private final EntityInsertionAdapter<CoordinateEntity> insertionAdapter;

  public CoordinateDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // Binds positions 1 to 19 in the order of the column list in createQuery. Reordering either
    // one alone puts values into the wrong columns.
    this.insertionAdapter = new EntityInsertionAdapter<CoordinateEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, CoordinateEntity entity) {
        // An id of 0 becomes NULL through nullif in the statement, so SQLite assigns a new row id.
        // Any other id is inserted as given, and a clash with an existing row aborts the insert.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIndex());
        statement.bindLong(3, entity.getLocationId());
        statement.bindLong(4, entity.getSessionId());
        statement.bindLong(5, converters.toTimestamp(entity.getDate()));
        statement.bindDouble(6, entity.getLatitude());
        statement.bindDouble(7, entity.getLongitude());
        statement.bindString(8, entity.getProvider());
        statement.bindLong(9, entity.getTime());
        // A null optional field is bound as SQL NULL rather than a number. The read path turns
        // NULL back into null with isNull.
        if (entity.getAltitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getAltitude());
        }
        if (entity.getAccuracy() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getAccuracy());
        }
        if (entity.getBearing() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getBearing());
        }
        if (entity.getElapsedRealtimeUncertaintyNanos() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getElapsedRealtimeUncertaintyNanos());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSpeed());
        }
        if (entity.getSpeedAccuracyMetersPerSecond() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getSpeedAccuracyMetersPerSecond());
        }
        if (entity.getVerticalAccuracyMeters() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getVerticalAccuracyMeters());
        }
        if (entity.getBearingAccuracyDegrees() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getBearingAccuracyDegrees());
        }
        if (entity.getElapsedRealtimeNanos() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getElapsedRealtimeNanos());
        }
        statement.bindLong(19, coordinateSourceConverter.toValue(entity.getSource()));
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw, which the transaction in insert then rolls
        // back.
        return "INSERT OR ABORT INTO `CoordinateEntity` (`coordinate_id`,`index_in_session`,`location_id`,`session_id`,`date`,`latitude`,`longitude`,`provider`,`time`,`altitude`,`accuracy`,`bearing`,`elapsed_realtime_uncertainty_nanos`,`speed`,`speed_accuracy_meters_per_second`,`vertical_accuracy_meters`,`bearing_accuracy_degrees`,`elapsed_realtime_nanos`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertAll(final List<CoordinateEntity> entities, Continuation<? super Unit> $completion) {
    return insert(entities, $completion);
  }

  @Override
  public Object getBySession(final long sessionId, Continuation<? super List<CoordinateEntity>> $completion) {
    // Passes no location list, so the SQL string already carries its own ORDER BY and nothing is
    // appended.
    return query("SELECT * FROM CoordinateEntity WHERE session_id = ? ORDER BY index_in_session", sessionId, null, $completion);
  }

  @Override
  public Object getByLocationIds(final List<Long> locationIds, Continuation<? super List<CoordinateEntity>> $completion) {
    // Passes a null session id, so only the location ids are bound, starting at index 1.
    return query("SELECT * FROM CoordinateEntity WHERE location_id IN (", null, locationIds, $completion);
  }

  @Override
  public Object getBySessionAndLocations(final long sessionId, final List<Long> locationIds, Continuation<? super List<CoordinateEntity>> $completion) {
    // The session id is bound at index 1 and the location ids from index 2 on.
    return query("SELECT * FROM CoordinateEntity WHERE session_id = ? AND location_id IN (", sessionId, locationIds, $completion);
  }

  @Override
  public Object countBySession(final long sessionId, Continuation<? super Integer> $completion) {
    return count(sessionId, $completion);
  }

  @Override
  public Object deleteBySession(final long sessionId, Continuation<? super Unit> $completion) {
    return delete("DELETE FROM CoordinateEntity WHERE session_id = ?", sessionId, $completion);
  }

  @Override
  public Object deleteByLocation(final long locationId, Continuation<? super Unit> $completion) {
    return delete("DELETE FROM CoordinateEntity WHERE location_id = ?", locationId, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    // A null id binds nothing, which suits this statement because it has no placeholder.
    return delete("DELETE FROM CoordinateEntity", null, $completion);
  }

  private Object insert(final List<CoordinateEntity> entities, Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction. If any row throws, endTransaction runs
    // without setTransactionSuccessful and no row of the batch is kept.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /** [sql] ends with "IN (" when [locationIds] are given; the placeholders and ")" follow. */
  private Object query(final String sql, final Long sessionId, final List<Long> locationIds,
      Continuation<? super List<CoordinateEntity>> $completion) {
    // For getBySessionAndLocations(7, [3, 5]), the SQL becomes "... session_id = ? AND location_id
    // IN (?,?) ORDER BY index_in_session" with 7, 3 and 5 bound. An empty list yields "IN ()",
    // which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sql);
    if (locationIds != null) {
      StringUtil.appendPlaceholders(_stringBuilder, locationIds.size());
      _stringBuilder.append(") ORDER BY index_in_session");
    }
    // Must equal the number of placeholders in the built SQL: one for the session id, if present,
    // plus one per location id.
    final int _argCount = (sessionId == null ? 0 : 1) + (locationIds == null ? 0 : locationIds.size());
    // The query object comes from Room's shared pool and is returned by release in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    if (sessionId != null) {
      _statement.bindLong(_argIndex++, sessionId);
    }
    if (locationIds != null) {
      for (Long _item : locationIds) {
        _statement.bindLong(_argIndex++, _item);
      }
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CoordinateEntity>>() {
      @Override
      public List<CoordinateEntity> call() throws Exception {
        // Columns are looked up by name in the loop below, so the table's column order does not
        // matter, but a renamed column throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Presizes the list to the cursor's row count.
          final List<CoordinateEntity> _result = new ArrayList<CoordinateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The loop fills each entity's constructor in its parameter order. Each optional
            // column is checked with isNull first, so a NULL is not read back as 0.
            _result.add(new CoordinateEntity(
                _cursor.getLong(_cursor.getColumnIndexOrThrow("coordinate_id")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("index_in_session")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("location_id")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("session_id")),
                requireDate(_cursor.getLong(_cursor.getColumnIndexOrThrow("date"))),
                _cursor.getDouble(_cursor.getColumnIndexOrThrow("latitude")),
                _cursor.getDouble(_cursor.getColumnIndexOrThrow("longitude")),
                _cursor.getString(_cursor.getColumnIndexOrThrow("provider")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("time")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("altitude")) ? null : _cursor.getDouble(_cursor.getColumnIndexOrThrow("altitude")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("accuracy")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("accuracy")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("bearing")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("bearing")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("elapsed_realtime_uncertainty_nanos")) ? null : _cursor.getDouble(_cursor.getColumnIndexOrThrow("elapsed_realtime_uncertainty_nanos")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("speed")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("speed")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("speed_accuracy_meters_per_second")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("speed_accuracy_meters_per_second")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("vertical_accuracy_meters")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("vertical_accuracy_meters")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("bearing_accuracy_degrees")) ? null : _cursor.getFloat(_cursor.getColumnIndexOrThrow("bearing_accuracy_degrees")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("elapsed_realtime_nanos")) ? null : _cursor.getLong(_cursor.getColumnIndexOrThrow("elapsed_realtime_nanos")),
                coordinateSourceConverter.fromValue(_cursor.getInt(_cursor.getColumnIndexOrThrow("source")))));
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object count(final long sessionId, Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CoordinateEntity WHERE session_id = ?", 1);
    _statement.bindLong(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) returns one row, so the 0 fallback only covers an empty cursor.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object delete(final String sql, final Long id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is compiled on each call, and the id is bound before the transaction
        // begins.
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        if (id != null) {
          _stmt.bindLong(1, id);
        }
        database.beginTransaction();
        try {
          // The number of deleted rows is ignored, so deleting nothing completes normally.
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
   * Turns a stored timestamp into a Date and throws IllegalStateException if the converter yields
   * null.
   */
  private Date requireDate(long value) {
    final Date _date = converters.toDate(value);
    if (_date == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    return _date;
  }

  /**
   * Empty, because this DAO creates its own converters instead of taking them from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
