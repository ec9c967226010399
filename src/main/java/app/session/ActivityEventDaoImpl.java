/*
 * Implements ActivityEventDao over one table. insert stores an event and returns its row id.
 * observeByDate returns a Flow that reruns its query whenever Room marks ActivityEventEntity as
 * changed. The two deletes run precompiled statements held in SharedSQLiteStatement fields. The
 * confidence map goes in and out as JSON text through activityConfidenceCodec, and dates through
 * DateConverter; writes run as transactions on Room's transaction dispatcher through
 * CoroutinesRoom.execute.
 */
package app.session;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import kotlinx.coroutines.flow.Flow;

/**
 * DAO over the ActivityEventEntity table of DatabaseProcess, in the shape of Room's generated DAOs;
 * the activities are stored as ActivityConfidenceCodec's text.
 */
public final class ActivityEventDaoImpl implements ActivityEventDao {
  private final RoomDatabase database;

  private final DateConverter converters = new DateConverter();

  /**
   * Writes the activities_with_confidences text on insert and parses it for every row read;
   * parsing throws for a name that is no ActivityType.
   */
  private final ActivityConfidenceCodec activityConfidenceCodec = new ActivityConfidenceCodec();

  private final EntityInsertionAdapter<ActivityEventEntity> insertionAdapter;

  /**
   * Compiled once and lent out by acquire; each acquire must be matched by a release, as the
   * delete methods do in finally.
   */
  private final SharedSQLiteStatement deleteByProcessStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ActivityEventDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ActivityEventEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ActivityEventEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProcess());
        // A null timestamp from the converter is stored as SQL NULL.
        final Long _tmp = converters.toTimestamp(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        statement.bindLong(4, entity.getElapsedRealtimeMillis());
        // Example: a map of WALKING to 80 is stored as the text {"WALKING":80}.
        statement.bindString(5, activityConfidenceCodec.formatActivityConfidences(entity.getActivitiesWithConfidences()));
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) lets an id of 0 take a new row id chosen by SQLite.
        return "INSERT OR ABORT INTO `ActivityEventEntity` (`activity_event_id`,`process_id`,`date`,`elapsed_realtime_millis`,`activities_with_confidences`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.deleteByProcessStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ActivityEventEntity WHERE process_id = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ActivityEventEntity";
      }
    };
  }

  @Override
  public Object insert(final ActivityEventEntity activityEventEntity, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the row id SQLite gave the new row, which for an id of 0 is the generated one.
          final Long _result = insertionAdapter.insertAndReturnId(activityEventEntity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ActivityEventEntity>> observeByDate(final long date) {
    // Acquired and bound once for the life of the Flow; every rerun of the Callable reads through
    // this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM ActivityEventEntity WHERE date >= ? ORDER BY date", 1);
    _statement.bindLong(1, date);
    // The table name array is what Room watches: any write to ActivityEventEntity reruns the
    // Callable and emits a new list. false keeps reads outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"ActivityEventEntity"},
        new Callable<List<ActivityEventEntity>>() {
      @Override
      public List<ActivityEventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved once per run, before the loop, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_event_id");
          final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfElapsed = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_realtime_millis");
          final int _cursorIndexOfActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities_with_confidences");
          final List<ActivityEventEntity> _result = new ArrayList<ActivityEventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Rows need a non-null Date, so a null conversion throws IllegalStateException and the
            // Flow fails.
            final Date _tmpDate = converters.toDate(_cursor.getLong(_cursorIndexOfDate));
            if (_tmpDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            _result.add(new ActivityEventEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfProcess),
                _tmpDate, _cursor.getLong(_cursorIndexOfElapsed),
                activityConfidenceCodec.parseActivityConfidences(_cursor.getString(_cursorIndexOfActivities))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow has no point at which it is done with the statement, so the statement goes back
      // to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteByProcessId(final long processId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction; the outer finally releases the statement even if
        // the delete throws.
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
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, transaction and release order as deleteByProcessId, with nothing to bind.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
