/*
 * Keeps one row per process with its create and finish dates, standby bucket and application
 * version. Insert and update share bindProcess for the five columns, and update adds the id for
 * its WHERE clause. Both list reads share query, which resolves column indexes once and then maps
 * each row. markProcessFinished and deleteProcessById share execute, which binds an id to a reused
 * SharedSQLiteStatement inside a write transaction.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the ProcessEntity table of DatabaseProcess, in the shape of Room's generated DAOs.
 */
public final class ProcessDaoImpl implements ProcessDao {
  private final RoomDatabase database;

  private final DateConverter converters = new DateConverter();

  private final EntityInsertionAdapter<ProcessEntity> insertionAdapter;

  /**
   * Binds the same five columns through bindProcess, then the entity's id at position 6 for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ProcessEntity> updateAdapter;

  /**
   * A reusable compiled statement: execute takes it with acquire and hands it back with release.
   */
  private final SharedSQLiteStatement markFinishedStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  public ProcessDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ProcessEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ProcessEntity entity) {
        bindProcess(statement, entity);
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ProcessEntity` (`process_id`,`create_date`,`finish_date`,`standby_bucket`,`application_version`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProcessEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ProcessEntity entity) {
        bindProcess(statement, entity);
        // Position 6 fills WHERE process_id = ?, so the row is matched by the entity's own id;
        // position 1 rewrites that id to the same value.
        statement.bindLong(6, entity.getProcessId());
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `ProcessEntity` SET `process_id` = ?,`create_date` = ?,`finish_date` = ?,`standby_bucket` = ?,`application_version` = ? WHERE `process_id` = ?";
      }
    };
    this.markFinishedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // finish_date comes from SQLite's own clock. strftime('%s','now') gives whole seconds and
        // the product gives milliseconds, so a clock at 125.7 seconds stores 125000 and the
        // fraction is dropped.
        return "UPDATE ProcessEntity SET finish_date = CAST(strftime('%s', 'now') AS INTEGER) * 1000 WHERE process_id = ?";
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ProcessEntity WHERE process_id = ?";
      }
    };
  }

  /**
   * Positions 1 to 5 match the column order of both the INSERT and the UPDATE. A date the
   * converter turns into null is bound as NULL, so an unfinished process keeps finish_date NULL.
   */
  private void bindProcess(SupportSQLiteStatement statement, ProcessEntity entity) {
    statement.bindLong(1, entity.getProcessId());
    final Long _tmp = converters.toTimestamp(entity.getCreateDate());
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp);
    }
    final Long _tmp_1 = converters.toTimestamp(entity.getFinishDate());
    if (_tmp_1 == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, _tmp_1);
    }
    statement.bindString(4, entity.getStandbyBucket());
    statement.bindString(5, entity.getAppVersion());
  }

  @Override
  public Object insertProcess(final ProcessEntity processEntity, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id SQLite assigned; through nullif(?, 0), an entity with id 0 gets a
          // new id here.
          final Long _result = insertionAdapter.insertAndReturnId(processEntity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProcess(final ProcessEntity processEntity, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds the entity and runs the UPDATE; if no row has that id, no row changes and no
          // exception is raised.
          updateAdapter.handle(processEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findAllProcesses(Continuation<? super List<ProcessEntity>> $completion) {
    // The query has no arguments, so it is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ProcessEntity ORDER BY process_id", 0);
    return query(_statement, $completion);
  }

  @Override
  public Object findProcessesSince(final long minProcessId, final long time,
      Continuation<? super List<ProcessEntity>> $completion) {
    // Keeps rows whose id is below minProcessId and whose create_date is below time. With 10 and
    // 5000, process 9 created at 4000 is returned; process 9 created at 6000 and process 10 are
    // not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM ProcessEntity WHERE process_id < ? AND create_date < ? ORDER BY process_id", 2);
    _statement.bindLong(1, minProcessId);
    _statement.bindLong(2, time);
    return query(_statement, $completion);
  }

  private Object query(final RoomSQLiteQuery _statement, Continuation<? super List<ProcessEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ProcessEntity>>() {
      @Override
      public List<ProcessEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop, so a missing column throws before
          // any row is read.
          final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfFinishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
          final int _cursorIndexOfStandbyBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "standby_bucket");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "application_version");
          final List<ProcessEntity> _result = new ArrayList<ProcessEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // create_date is required: a null from the converter throws IllegalStateException and
            // the whole read fails.
            final Date _tmpCreateDate = converters.toDate(_cursor.getLong(_cursorIndexOfCreateDate));
            if (_tmpCreateDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            // finish_date may be NULL for an unfinished process; the NULL is passed to the
            // converter as null instead of being read as a number.
            final Date _tmpFinishDate = converters.toDate(
                _cursor.isNull(_cursorIndexOfFinishDate) ? null : _cursor.getLong(_cursorIndexOfFinishDate));
            _result.add(new ProcessEntity(_cursor.getLong(_cursorIndexOfProcessId), _tmpCreateDate, _tmpFinishDate,
                _cursor.getString(_cursorIndexOfStandbyBucket), _cursor.getString(_cursorIndexOfAppVersion)));
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on both success and failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object markProcessFinished(final long processId, Continuation<? super Unit> $completion) {
    return execute(markFinishedStatement, processId, $completion);
  }

  @Override
  public Object deleteProcessById(final long processId, Continuation<? super Unit> $completion) {
    return execute(deleteByIdStatement, processId, $completion);
  }

  /**
   * Binds id at position 1 of the shared statement and runs it in a write transaction. The outer
   * finally returns the statement to its owner even when the update throws.
   */
  private Object execute(final SharedSQLiteStatement statement, final long id, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, id);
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
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * No outside converters are needed, because DateConverter is created in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
