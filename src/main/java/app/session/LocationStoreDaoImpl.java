/*
 * Every method hands a Callable to CoroutinesRoom.execute, so callers suspend while the statement
 * runs. Reads acquire a pooled RoomSQLiteQuery and map rows through readLocations, then close the
 * cursor and release the query in finally. Writes run inside a database transaction that commits
 * only if no exception escapes. Together the methods cover a send cycle: insertLocation stores a
 * location, getLocations picks a batch of unsent ones, markLocationsSent stamps them and
 * countUnsent tells how many are left.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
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
 * DAO over the LocationEntity table of DatabaseSession (location rows; their readings are rows of
 * the monitoring databases), in the shape of Room's generated DAOs. sent_response holds the
 * ordinal of the server's response code; a location without one is not sent yet. Filtered
 * locations are stored but never sent, so they count as neither sent nor unsent.
 */
public final class LocationStoreDaoImpl implements LocationDao {
  private final RoomDatabase database;

  /**
   * Dates are stored as the Long from toTimestamp and read back with toDate.
   */
  private final DateConverter converters = new DateConverter();

  /**
   * filter_status holds this codec's string, and the queries bind the Filtered string from the
   * same codec, so stored and compared text share one format.
   */
  private final FilterStatusCodec filterStatusCodec = new FilterStatusCodec();

  /**
   * One compiled DELETE used across calls; acquire lends it out and release returns it.
   */
  private final SharedSQLiteStatement deleteLocationStatement;

  private final EntityInsertionAdapter<LocationEntity2> insertLocationAdapter;

  public LocationStoreDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.deleteLocationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LocationEntity WHERE location_id = ?";
      }
    };
    this.insertLocationAdapter = new EntityInsertionAdapter<LocationEntity2>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new row gets its rowid from SQLite; a nonzero id
        // that already exists makes OR ABORT fail the insert with an exception.
        return "INSERT OR ABORT INTO `LocationEntity` (`location_id`,`index_in_session`,`session_id`,`date`,`filter_status`,`sent_session_id`,`sent_date`,`sent_response`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationEntity2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        stmt.bindLong(3, value.getSessionId());
        stmt.bindLong(4, converters.toTimestamp(value.getDate()));
        stmt.bindString(5, filterStatusCodec.format(value.getFilterStatus()));
        // The nullable sent fields bind NULL when absent, which is what the unsent queries test
        // for on sent_response.
        if (value.getSentSessionId() == null) stmt.bindNull(6); else stmt.bindLong(6, value.getSentSessionId());
        final Long _sentDate = converters.toTimestamp(value.getSentDate());
        if (_sentDate == null) stmt.bindNull(7); else stmt.bindLong(7, _sentDate);
        // The enum's ordinal is stored and readLocations indexes values() with it, so reordering
        // ResponseCode changes what existing rows mean.
        if (value.getSentResponse() == null) stmt.bindNull(8); else stmt.bindLong(8, value.getSentResponse().ordinal());
      }
    };
  }

  @Override
  public Object getLocationsBySession(final long sessionId,
      Continuation<? super List<LocationEntity2>> $completion) {
    // Rows come back in the session's own order, not by location_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM LocationEntity WHERE session_id = ? ORDER BY index_in_session", 1);
    _statement.bindLong(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction for this read; the cancellation signal lets a cancelled coroutine
    // abort the running query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<LocationEntity2>>() {
      @Override
      public List<LocationEntity2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readLocations(_cursor);
        } finally {
          _cursor.close();
          // Releasing returns the query to Room's pool, so it must not be used afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countUnsent(Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT COUNT(*) FROM LocationEntity WHERE sent_response IS NULL AND filter_status != ?", 1);
    _statement.bindString(1, filterStatusCodec.format(FilterStatus2.Filtered.INSTANCE));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) always yields one row; the 0 only covers an empty cursor.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLocation(final long locationId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound anew on each call; the outer finally returns it even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = deleteLocationStatement.acquire();
        _stmt.bindLong(1, locationId);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction commits the delete; an exception skips this,
            // and endTransaction rolls back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteLocationStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Column positions are looked up once by name and throw if a column is missing; then each row
   * becomes a LocationEntity2.
   */
  private List<LocationEntity2> readLocations(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index_in_session");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_status");
    final int _cursorIndexOfSentSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_session_id");
    final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_date");
    final int _cursorIndexOfSentResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_response");
    final List<LocationEntity2> _result = new ArrayList<LocationEntity2>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // date is required, so a null from toDate throws instead of building an entity without a
      // date.
      final Date _tmpDate = converters.toDate(_cursor.getLong(_cursorIndexOfDate));
      if (_tmpDate == null) {
        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
      }
      // isNull is checked first because getLong on a NULL column returns 0, which would pass for a
      // real id.
      final Long _tmpSentSessionId = _cursor.isNull(_cursorIndexOfSentSessionId) ? null : _cursor.getLong(_cursorIndexOfSentSessionId);
      final Date _tmpSentDate = converters.toDate(
          _cursor.isNull(_cursorIndexOfSentDate) ? null : _cursor.getLong(_cursorIndexOfSentDate));
      // An ordinal outside values() throws ArrayIndexOutOfBoundsException.
      final LocationEntity.SentInfo.ResponseCode _tmpSentResponse = _cursor.isNull(_cursorIndexOfSentResponse)
          ? null : LocationEntity.SentInfo.ResponseCode.values()[_cursor.getInt(_cursorIndexOfSentResponse)];
      _result.add(new LocationEntity2(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfIndex),
          _cursor.getLong(_cursorIndexOfSessionId), _tmpDate,
          filterStatusCodec.parse(_cursor.getString(_cursorIndexOfFilterStatus)),
          _tmpSentSessionId, _tmpSentDate, _tmpSentResponse));
    }
    return _result;
  }

  @Override
  public Object insertLocation(final LocationEntity2 location, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the rowid that SQLite assigned to the new row.
          final long _result = insertLocationAdapter.insertAndReturnId(location);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the unsent, non-Filtered rows in ascending location_id, up to count of them, and
   * leaves out the row whose id is locationId. For example, with unsent ids 3, 4 and 5, locationId
   * 4 and count 2, the result is 3 and 5.
   */
  @Override
  public Object getLocations(final long locationId, final int count,
      Continuation<? super List<LocationEntity2>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM LocationEntity WHERE sent_response IS NULL AND filter_status != ? AND location_id != ? ORDER BY location_id LIMIT ?", 3);
    _statement.bindString(1, filterStatusCodec.format(FilterStatus2.Filtered.INSTANCE));
    _statement.bindLong(2, locationId);
    // count becomes the LIMIT; in SQLite a negative LIMIT means no limit.
    _statement.bindLong(3, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<LocationEntity2>>() {
      @Override
      public List<LocationEntity2> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readLocations(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Stamps every listed row with one session, one time and one response in a single UPDATE.
   */
  @Override
  public Object markLocationsSent(final long sessionId, final long timestamp, final int responseCode,
      final List<Long> locationIds, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE LocationEntity SET sent_session_id = ?, sent_date = ?, sent_response = ? WHERE location_id IN (");
        // One placeholder per id: three ids give IN (?,?,?), bound as arguments 4 to 6 after the
        // three SET values.
        StringUtil.appendPlaceholders(_stringBuilder, locationIds.size());
        _stringBuilder.append(")");
        // Compiled on each call because the number of placeholders changes with the list.
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        _stmt.bindLong(1, sessionId);
        _stmt.bindLong(2, timestamp);
        // Stored as given, so responseCode must be a ResponseCode ordinal for readLocations to map
        // it back.
        _stmt.bindLong(3, responseCode);
        int _argIndex = 4;
        for (Long _item : locationIds) {
          _stmt.bindLong(_argIndex++, _item);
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

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removes every location row; the statement is compiled anew on each call because no
        // shared statement holds it.
        final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM LocationEntity");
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

  /**
   * No outside type converters are needed; the DAO creates its own converter instances.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
