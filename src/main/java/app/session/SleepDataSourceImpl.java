/*
 * Persists sleep samples per process and reads back the newest one. Batch inserts run in a single
 * write transaction. The two deletes reuse prepared SharedSQLiteStatements, which are acquired for
 * the call and released in an outer finally. getLatestSleepEvent maps at most one row and returns
 * null when the table is empty. All public methods suspend through CoroutinesRoom.execute.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO over the SleepEventEntity table of DatabaseProcess, in the shape of Room's generated DAOs.
 */
public final class SleepDataSourceImpl implements SleepDataSource {
  private final RoomDatabase database;

  /**
   * Converts between Date and the long stored in the date column, in both directions.
   */
  private final DateConverter converters = new DateConverter();

  private final EntityInsertionAdapter<SleepEventEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteByProcessStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public SleepDataSourceImpl(RoomDatabase __db) {
    this.database = __db;
    // Built once and reused by insertSleepEvents for every entity in a batch. Values are bound in
    // the order of the INSERT column list.
    this.insertionAdapter = new EntityInsertionAdapter<SleepEventEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, SleepEventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProcessId());
        // The converter may yield null, and that case is written as SQL NULL instead of unboxing
        // the value.
        final Long _tmp = converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getConfidence());
        statement.bindLong(5, entity.getMotion());
        statement.bindLong(6, entity.getLight());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which matches SleepEventMapper always passing 0.
        // OR ABORT turns a conflicting row into an exception that rolls back the batch.
        return "INSERT OR ABORT INTO `SleepEventEntity` (`sleep_event_id`,`process_id`,`date`,`confidence`,`motion`,`light`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement for reuse across calls. Each use must
    // acquire it and release it afterwards.
    this.deleteByProcessStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SleepEventEntity WHERE process_id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SleepEventEntity";
      }
    };
  }

  @Override
  public Object insertSleepEvents(final List<SleepEventEntity> sleepEventEntity, Continuation<? super Unit> $completion) {
    // The whole list is inserted in one transaction. A throw skips setTransactionSuccessful, so
    // none of the rows stay.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(sleepEventEntity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLatestSleepEvent(Continuation<? super SleepEventEntity> $completion) {
    // Sorting by date descending with LIMIT 1 picks the newest sample. It takes no arguments,
    // hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM SleepEventEntity ORDER BY date DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SleepEventEntity>() {
      @Override
      public SleepEventEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // An empty table yields null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final Date _tmpDate = converters.toDate(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "date")));
          // A null Date from the converter is rejected here, so a returned entity always carries a
          // date.
          if (_tmpDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          return new SleepEventEntity(
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "sleep_event_id")),
              _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "process_id")),
              _tmpDate,
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "confidence")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "motion")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "light")));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByProcessId(final long processId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The process id is bound before the transaction opens. The statement is released in the
        // outer finally, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByProcessStatement.acquire();
        _stmt.bindLong(1, processId);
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
          deleteByProcessStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No argument is bound, so every sleep row is deleted regardless of process.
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

  /**
   * Lists no provided converters, because DateConverter is created in a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
