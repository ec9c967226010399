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
 * DAO over the GyroscopeEntity table, in the shape of Room's generated DAOs: rows of one session, of
 * given locations, or both; counted, inserted and deleted by session or location.
 */
public final class TrackingDao_Impl implements TrackingDao {
  private final RoomDatabase database;

  private final DateConverter converters = new DateConverter();

  private final EntityInsertionAdapter<GyroscopeEntity> insertionAdapter;

  public TrackingDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GyroscopeEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, GyroscopeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getIndex());
        if (entity.getLocationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getLocationId());
        }
        statement.bindLong(4, entity.getSessionId());
        statement.bindLong(5, converters.toTimestamp(entity.getDate()));
        statement.bindDouble(6, entity.getX());
        statement.bindDouble(7, entity.getY());
        statement.bindDouble(8, entity.getZ());
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `GyroscopeEntity` (`gyroscope_id`,`index_in_session`,`location_id`,`session_id`,`date`,`x`,`y`,`z`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object insertGyroscopes(final List<GyroscopeEntity> gyroscopeEntities, Continuation<? super Unit> $completion) {
    return insert(gyroscopeEntities, $completion);
  }

  @Override
  public Object findGyroscopesBySession(final long sessionId, Continuation<? super List<GyroscopeEntity>> $completion) {
    return query("SELECT * FROM GyroscopeEntity WHERE session_id = ? ORDER BY index_in_session", sessionId, null, $completion);
  }

  @Override
  public Object countGyroscopesBySession(final long sessionId, Continuation<? super Integer> $completion) {
    return count(sessionId, $completion);
  }

  @Override
  public Object findGyroscopesByLocations(final List<Long> locationIds, Continuation<? super List<GyroscopeEntity>> $completion) {
    return query("SELECT * FROM GyroscopeEntity WHERE location_id IN (", null, locationIds, $completion);
  }

  @Override
  public Object findGyroscopesBySessionAndLocations(final long sessionId, final List<Long> locationIds, Continuation<? super List<GyroscopeEntity>> $completion) {
    return query("SELECT * FROM GyroscopeEntity WHERE session_id = ? AND location_id IN (", sessionId, locationIds, $completion);
  }

  @Override
  public Object deleteSession(final long sessionId, Continuation<? super Unit> $completion) {
    return delete("DELETE FROM GyroscopeEntity WHERE session_id = ?", sessionId, $completion);
  }

  @Override
  public Object deleteByLocation(final long locationId, Continuation<? super Unit> $completion) {
    return delete("DELETE FROM GyroscopeEntity WHERE location_id = ?", locationId, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return delete("DELETE FROM GyroscopeEntity", null, $completion);
  }

  private Object insert(final List<GyroscopeEntity> entities, Continuation<? super Unit> $completion) {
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
      Continuation<? super List<GyroscopeEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sql);
    if (locationIds != null) {
      StringUtil.appendPlaceholders(_stringBuilder, locationIds.size());
      _stringBuilder.append(") ORDER BY index_in_session");
    }
    final int _argCount = (sessionId == null ? 0 : 1) + (locationIds == null ? 0 : locationIds.size());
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
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<GyroscopeEntity>>() {
      @Override
      public List<GyroscopeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<GyroscopeEntity> _result = new ArrayList<GyroscopeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new GyroscopeEntity(
                _cursor.getLong(_cursor.getColumnIndexOrThrow("gyroscope_id")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("index_in_session")),
                _cursor.isNull(_cursor.getColumnIndexOrThrow("location_id")) ? null : _cursor.getLong(_cursor.getColumnIndexOrThrow("location_id")),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("session_id")),
                requireDate(_cursor.getLong(_cursor.getColumnIndexOrThrow("date"))),
                _cursor.getFloat(_cursor.getColumnIndexOrThrow("x")),
                _cursor.getFloat(_cursor.getColumnIndexOrThrow("y")),
                _cursor.getFloat(_cursor.getColumnIndexOrThrow("z"))));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Object count(final long sessionId, Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM GyroscopeEntity WHERE session_id = ?", 1);
    _statement.bindLong(1, sessionId);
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

  private Object delete(final String sql, final Long id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = database.compileStatement(sql);
        if (id != null) {
          _stmt.bindLong(1, id);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  private Date requireDate(long value) {
    final Date _date = converters.toDate(value);
    if (_date == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    return _date;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
