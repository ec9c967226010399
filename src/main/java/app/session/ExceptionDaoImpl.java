/*
 * Keeps exception records in SQLite through Room, each with a session id, a date, a message string
 * and a type stored as an integer code. Writes go through an insertion adapter or a shared delete
 * statement inside an explicit transaction. Reads run a RoomSQLiteQuery on a cursor and rebuild
 * ExceptionEntity objects. Every method takes a Continuation and runs its work through
 * CoroutinesRoom.execute, with true for writes and false plus a CancellationSignal for reads. The
 * date and type converters serve both directions, so their encodings must stay inverse.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class ExceptionDaoImpl implements SessionDao {
  private final RoomDatabase database;

  private final DateConverter converters = new DateConverter();

  /**
   * Maps an ExceptionType to the integer stored in the type column and back; toCode and fromCode
   * must agree for rows to round-trip.
   */
  private final ExceptionTypeConverter exceptionTypeConverter = new ExceptionTypeConverter();

  private final EntityInsertionAdapter<ExceptionEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteOlderStatement;

  private final SharedSQLiteStatement deleteBySessionStatement;

  public ExceptionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Positions 1 to 5 follow the column list in createQuery below.
    this.insertionAdapter = new EntityInsertionAdapter<ExceptionEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ExceptionEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionId());
        // A null converted date is stored as NULL, but getBySession throws IllegalStateException
        // on such a row.
        final Long _tmp = converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindString(4, entity.getMessage());
        // The type is stored as its integer code, not its name, so changing the codes breaks rows
        // already stored.
        statement.bindLong(5, exceptionTypeConverter.toCode(entity.getType()));
      }

      @Override
      protected String createQuery() {
        // A bound id of 0 becomes NULL through nullif, and any other id is stored as given. A
        // conflicting row throws and rolls back the transaction in insert.
        return "INSERT OR ABORT INTO `ExceptionEntity` (`exception_id`,`session_id`,`date`,`message`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExceptionEntity";
        return _query;
      }
    };
    // Deletes rows with a session id below the bound value; for example, binding 5 deletes
    // sessions 1 through 4.
    this.deleteOlderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExceptionEntity WHERE session_id < ?";
        return _query;
      }
    };
    this.deleteBySessionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ExceptionEntity WHERE session_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ExceptionEntity exception, Continuation<? super Unit> $completion) {
    // A single row is inserted in its own transaction; if insertion throws, endTransaction rolls
    // it back because the success flag was never set.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(exception);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countBySession(final long sessionId, Continuation<? super Integer> $completion) {
    // COUNT(*) always returns one row, so the moveToFirst fallback below applies only if the
    // cursor is somehow empty.
    final String _sql = "SELECT COUNT(*) FROM ExceptionEntity WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object getBySession(final long sessionId,
      Continuation<? super List<ExceptionEntity>> $completion) {
    // Unlike the activity lookup, this returns every row of the session with no further filter.
    final String _sql = "SELECT * FROM ExceptionEntity WHERE session_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ExceptionEntity>>() {
      @Override
      public List<ExceptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looked up by name once per query; a renamed or missing column throws here before any
          // row is read.
          final int _cursorIndexOfIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_id");
          final int _cursorIndexOfSessionIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMessageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTypeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<ExceptionEntity> _result = new ArrayList<ExceptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExceptionEntity _item;
            final long _tmpIdValue;
            _tmpIdValue = _cursor.getLong(_cursorIndexOfIdValue);
            final long _tmpSessionIdValue;
            _tmpSessionIdValue = _cursor.getLong(_cursorIndexOfSessionIdValue);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateValue);
            }
            final Date _tmpDateValue;
            // The row is rejected with IllegalStateException if the converter gives no Date.
            final Date _tmp_1 = converters.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpDateValue = _tmp_1;
            }
            final String _tmpMessageValue;
            // The message is read as is, with no null check.
            _tmpMessageValue = _cursor.getString(_cursorIndexOfMessageValue);
            final ExceptionType _tmpTypeValue;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTypeValue);
            // The stored integer is mapped back through the same converter that produced it on
            // insert.
            _tmpTypeValue = exceptionTypeConverter.fromCode(_tmp_2);
            _item = new ExceptionEntity(_tmpIdValue,_tmpSessionIdValue,_tmpDateValue,_tmpMessageValue,_tmpTypeValue);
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
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire, then transaction, then release in the outer finally, so the shared statement is
        // always returned even if the delete throws.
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
        // The session id is bound before the transaction begins; only rows with exactly that id
        // are removed.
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

  /**
   * Empty because the converters are built in this class's own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
