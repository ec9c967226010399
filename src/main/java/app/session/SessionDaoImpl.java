/*
 * Stores and loads session records in the SessionEntity SQLite table through Room. Writes turn
 * each SessionEntity into ten positional parameters, passing dates, trigger, health status, state
 * lists and finish reason through the converter fields. Reads run the same converters in reverse
 * to rebuild entities from cursor columns. Each DAO operation is a suspend call handed to
 * CoroutinesRoom.execute: the writes wrap their statement in a database transaction, and the reads
 * acquire a pooled query that their callable releases once the cursor is done.
 */
package app.session;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements SessionDao2 on top of one RoomDatabase; the two entity adapters and the two shared
 * delete statements are built once in the constructor and reused by every call on this instance.
 */
public final class SessionDaoImpl implements SessionDao2 {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<SessionEntity> insertionAdapter;

    /**
     * The converter instances are created once per DAO and serve both the bind code of the write
     * adapters and the cursor mapping of the read queries, so changing one encoding changes stored
     * and loaded values alike and must stay symmetric.
     */
    private final DateConverter dateConverter = new DateConverter();

    private final TriggerCodec triggerTypeConverter = new TriggerCodec();

    private final HealthCheckStatusSerializer healthCheckConverter = new HealthCheckStatusSerializer();

    private final RealtimeStateConverter realtimeStateConverter = new RealtimeStateConverter();

    private final ConnectionStateConverter connectionStateConverter = new ConnectionStateConverter();

    private final FinishReasonCodec finishReasonConverter = new FinishReasonCodec();

    private final EntityDeletionOrUpdateAdapter<SessionEntity> updateAdapter;

    /**
     * Shared statements compile their SQL once and are handed out through acquire and release;
     * each caller must release after use so later calls can reuse the compiled statement.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    private final SharedSQLiteStatement deleteByIdAdapter;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind positions follow the column list in createQuery: parameter 1 is session_id, 2 is
        // process_id, and so on up to 10 for finish_reason, so adding or reordering a column means
        // changing both places together.
        this.insertionAdapter = new EntityInsertionAdapter<SessionEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, SessionEntity entity) {
                // The id is bound as a plain long, but the query wraps it in nullif(?, 0), so an
                // entity whose id is 0 is inserted with a NULL key instead of the value 0.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProcessId());
                // The date converter chooses the long encoding; this branch only turns its null
                // result into SQL NULL rather than calling bindLong with a null Long.
                final Long _tmp = dateConverter.toTimestamp(entity.getCreatedDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getFinishedDate());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                // Trigger, realtime states and connection states take no null branch, so their
                // converters are expected to return a non-null string here, while health status
                // and finish reason below may be stored as NULL.
                String _tmp_2 = triggerTypeConverter.serialize(entity.getTriggerValue());
                statement.bindString(5, _tmp_2);
                String _tmp_3 = healthCheckConverter.serialize(entity.getHealthStatus());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                String _tmp_4 = realtimeStateConverter.serialize(entity.getRealtimeStateList());
                statement.bindString(7, _tmp_4);
                String _tmp_5 = connectionStateConverter.encode(entity.getConnectionStateList());
                statement.bindString(8, _tmp_5);
                // The nullable Boolean becomes a three-way integer: true binds 1, false binds 0,
                // and null binds SQL NULL, which the read path turns back into the same three
                // values.
                final Integer _tmp_6;
                if (entity.isBatteryOptimizationEnabled() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isBatteryOptimizationEnabled() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_6);
                }
                String _tmp_7 = finishReasonConverter.encodeFinishReason(entity.getFinishReasonValue());
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_7);
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT means a constraint conflict, such as an id that already exists, fails
                // this statement with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `SessionEntity` (`session_id`,`process_id`,`create_date`,`finish_date`,`trigger_type`,`health_check_status`,`realtime_states`,`connection_states`,`is_battery_optimization_enabled`,`finish_reason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SessionEntity>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, SessionEntity entity) {
                // Parameters 1 to 10 repeat the insert bindings exactly; only parameter 11, bound
                // at the end, feeds the WHERE clause.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getProcessId());
                final Long _tmp = dateConverter.toTimestamp(entity.getCreatedDate());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Long _tmp_1 = dateConverter.toTimestamp(entity.getFinishedDate());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                String _tmp_2 = triggerTypeConverter.serialize(entity.getTriggerValue());
                statement.bindString(5, _tmp_2);
                String _tmp_3 = healthCheckConverter.serialize(entity.getHealthStatus());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
                String _tmp_4 = realtimeStateConverter.serialize(entity.getRealtimeStateList());
                statement.bindString(7, _tmp_4);
                String _tmp_5 = connectionStateConverter.encode(entity.getConnectionStateList());
                statement.bindString(8, _tmp_5);
                final Integer _tmp_6;
                if (entity.isBatteryOptimizationEnabled() == null) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = entity.isBatteryOptimizationEnabled() ? 1 : 0;
                }
                if (_tmp_6 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _tmp_6);
                }
                String _tmp_7 = finishReasonConverter.encodeFinishReason(entity.getFinishReasonValue());
                if (_tmp_7 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_7);
                }
                // The WHERE key is the entity's own id, the same value written into session_id, so
                // the matched row keeps its key; an id that is not in the table matches no row.
                statement.bindLong(11, entity.getId());
            }

            @Override
            protected String createQuery() {
                // OR REPLACE means that if the new values collide with a uniqueness constraint
                // held by another row, that other row is deleted so the update can go through,
                // rather than the update failing.
                return "UPDATE OR REPLACE `SessionEntity` SET `session_id` = ?,`process_id` = ?,`create_date` = ?,`finish_date` = ?,`trigger_type` = ?,`health_check_status` = ?,`realtime_states` = ?,`connection_states` = ?,`is_battery_optimization_enabled` = ?,`finish_reason` = ? WHERE `session_id` = ?";
            }
        };
        this.deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SessionEntity";
                return _query;
            }
        };
        this.deleteByIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM SessionEntity WHERE session_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SessionEntity session,
            Continuation<? super Long> $completion) {
        // The true flag marks this as a write for CoroutinesRoom. Inside, the transaction commits
        // only once setTransactionSuccessful is reached, so an exception from insertAndReturnId
        // makes endTransaction roll back, and the exception reaches the suspended caller.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // Returns the rowid SQLite reports for the new row, which is how a caller that
                    // passed id 0 learns the key the database assigned.
                    final Long _result = insertionAdapter.insertAndReturnId(session);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final SessionEntity session, Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of changed rows, and that count is dropped here,
                    // so updating a session that does not exist completes normally with no error.
                    updateAdapter.handle(session);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByProcessId(long processId, Continuation<? super List<SessionEntity>> $completion) {
        // Rows come back sorted by session_id in ascending order; a process with no sessions
        // yields an empty list, not null.
        final String _sql = "SELECT * FROM SessionEntity WHERE process_id = ? ORDER BY session_id";
        // The query is acquired and bound on the calling side before execute, then released in the
        // callable's finally, so each call owns its own pooled statement and the callable must run
        // only once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, processId);
        // CoroutinesRoom.execute uses this signal to stop the running query if the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SessionEntity>>() {
            @Override
            public List<SessionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, so the order of
                    // columns returned by SELECT * does not matter, and a missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    final int _cursorIndexOfFinishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
                    final int _cursorIndexOfTriggerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfHealthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "health_check_status");
                    final int _cursorIndexOfRealtimeStateList = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_states");
                    final int _cursorIndexOfConnectionStateList = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_states");
                    final int _cursorIndexOfIsBatteryOptimizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_optimization_enabled");
                    final int _cursorIndexOfFinishReasonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_reason");
                    // The list is sized from the cursor's row count up front, so adding rows does
                    // not need to grow it.
                    final List<SessionEntity> _result = new ArrayList<SessionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpProcessId;
                        _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
                        final Long _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate_1;
                        _tmpCreatedDate_1 = dateConverter.toDate(_tmpCreatedDate);
                        // create_date must be present: a NULL column, or a converter that returns
                        // null, aborts the whole read with IllegalStateException rather than
                        // building an entity without a creation date.
                        if (_tmpCreatedDate_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final Long _tmpFinishedDate;
                        if (_cursor.isNull(_cursorIndexOfFinishedDate)) {
                            _tmpFinishedDate = null;
                        } else {
                            _tmpFinishedDate = _cursor.getLong(_cursorIndexOfFinishedDate);
                        }
                        final Date _tmpFinishedDate_1;
                        // Unlike the creation date, the finish date stays nullable and is passed
                        // to the entity as null when the column is NULL.
                        _tmpFinishedDate_1 = dateConverter.toDate(_tmpFinishedDate);
                        final org.nordatra.geo.producer.domain.model.session.Trigger _tmpTriggerValue;
                        final String _tmp;
                        // Trigger, realtime states and connection states are read with getString
                        // and no isNull check, so their deserializers receive the raw column value
                        // directly.
                        _tmp = _cursor.getString(_cursorIndexOfTriggerValue);
                        _tmpTriggerValue = triggerTypeConverter.deserialize(_tmp);
                        final HealthCheckStatus2 _tmpHealthStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHealthStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHealthStatus);
                        }
                        // A NULL health_check_status reaches parse as null, leaving the converter
                        // to decide what status that maps to.
                        _tmpHealthStatus = healthCheckConverter.parse(_tmp_1);
                        final List<RealtimeState> _tmpRealtimeStateList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfRealtimeStateList);
                        _tmpRealtimeStateList = realtimeStateConverter.deserialize(_tmp_2);
                        final List<ConnectionState2> _tmpConnectionStateList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfConnectionStateList);
                        _tmpConnectionStateList = connectionStateConverter.decode(_tmp_3);
                        final Boolean _tmpIsBatteryOptimizationEnabled;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsBatteryOptimizationEnabled)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBatteryOptimizationEnabled);
                        }
                        // Any non-zero integer reads as true, so a stored 2 becomes true, 0
                        // becomes false, and NULL stays null, which matches the 1, 0 and NULL the
                        // write adapters store.
                        _tmpIsBatteryOptimizationEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
                        final FinishReason _tmpFinishReasonValue;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFinishReasonValue)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFinishReasonValue);
                        }
                        // A NULL finish_reason column is passed to parseFinishReason as null, just
                        // as a null finish reason is written as NULL on insert and update.
                        _tmpFinishReasonValue = finishReasonConverter.parseFinishReason(_tmp_5);
                        _item = new SessionEntity(_tmpId,_tmpProcessId,_tmpCreatedDate_1,_tmpFinishedDate_1,_tmpTriggerValue,_tmpHealthStatus,_tmpRealtimeStateList,_tmpConnectionStateList,_tmpIsBatteryOptimizationEnabled,_tmpFinishReasonValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the statement in finally returns both to
                    // Room even when a converter or the creation-date check throws in the middle
                    // of the loop.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllSessions(Continuation<? super Unit> $completion) {
        // Runs as a write in its own transaction; a failure inside rolls back, so no partial
        // delete is committed.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it goes back to the shared statement even if beginTransaction or the
                // delete throws.
                final SupportSQLiteStatement _stmt = deleteAllAdapter.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The deleted-row count is ignored, so running this on an empty table
                        // simply returns Unit.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllIds(Continuation<? super List<Long>> $completion) {
        // There is no ORDER BY, so callers must not rely on the order of the returned ids; an
        // empty table gives an empty list.
        final String _sql = "SELECT session_id FROM SessionEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item;
                        // Index 0 is safe because the query selects only the session_id column.
                        _item = _cursor.getLong(0);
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
    public Object deleteById(final long id, Continuation<? super Unit> $completion) {
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound into the shared statement before the transaction starts; an id
                // with no matching row deletes nothing and still returns normally.
                final SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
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
                    deleteByIdAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final long sessionId,
            Continuation<? super SessionEntity> $completion) {
        // Same column mapping and converter path as getByProcessId, but only a single entity is
        // produced.
        final String _sql = "SELECT * FROM SessionEntity WHERE session_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sessionId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<SessionEntity>() {
            @Override
            public SessionEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
                    final int _cursorIndexOfProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "process_id");
                    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    final int _cursorIndexOfFinishedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_date");
                    final int _cursorIndexOfTriggerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_type");
                    final int _cursorIndexOfHealthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "health_check_status");
                    final int _cursorIndexOfRealtimeStateList = CursorUtil.getColumnIndexOrThrow(_cursor, "realtime_states");
                    final int _cursorIndexOfConnectionStateList = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_states");
                    final int _cursorIndexOfIsBatteryOptimizationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_battery_optimization_enabled");
                    final int _cursorIndexOfFinishReasonValue = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_reason");
                    final SessionEntity _result;
                    // Only the first row is read; when the cursor is empty, moveToFirst is false
                    // and the result falls through to null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpProcessId;
                        _tmpProcessId = _cursor.getLong(_cursorIndexOfProcessId);
                        final Long _tmpCreatedDate;
                        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                            _tmpCreatedDate = null;
                        } else {
                            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        }
                        final Date _tmpCreatedDate_1;
                        _tmpCreatedDate_1 = dateConverter.toDate(_tmpCreatedDate);
                        if (_tmpCreatedDate_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final Long _tmpFinishedDate;
                        if (_cursor.isNull(_cursorIndexOfFinishedDate)) {
                            _tmpFinishedDate = null;
                        } else {
                            _tmpFinishedDate = _cursor.getLong(_cursorIndexOfFinishedDate);
                        }
                        final Date _tmpFinishedDate_1;
                        _tmpFinishedDate_1 = dateConverter.toDate(_tmpFinishedDate);
                        final org.nordatra.geo.producer.domain.model.session.Trigger _tmpTriggerValue;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfTriggerValue);
                        _tmpTriggerValue = triggerTypeConverter.deserialize(_tmp);
                        final HealthCheckStatus2 _tmpHealthStatus;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfHealthStatus)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfHealthStatus);
                        }
                        _tmpHealthStatus = healthCheckConverter.parse(_tmp_1);
                        final List<RealtimeState> _tmpRealtimeStateList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfRealtimeStateList);
                        _tmpRealtimeStateList = realtimeStateConverter.deserialize(_tmp_2);
                        final List<ConnectionState2> _tmpConnectionStateList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfConnectionStateList);
                        _tmpConnectionStateList = connectionStateConverter.decode(_tmp_3);
                        final Boolean _tmpIsBatteryOptimizationEnabled;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfIsBatteryOptimizationEnabled)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsBatteryOptimizationEnabled);
                        }
                        _tmpIsBatteryOptimizationEnabled = _tmp_4 == null ? null : _tmp_4 != 0;
                        final FinishReason _tmpFinishReasonValue;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfFinishReasonValue)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfFinishReasonValue);
                        }
                        _tmpFinishReasonValue = finishReasonConverter.parseFinishReason(_tmp_5);
                        _result = new SessionEntity(_tmpId,_tmpProcessId,_tmpCreatedDate_1,_tmpFinishedDate_1,_tmpTriggerValue,_tmpHealthStatus,_tmpRealtimeStateList,_tmpConnectionStateList,_tmpIsBatteryOptimizationEnabled,_tmpFinishReasonValue);
                    } else {
                        // A missing session is reported to the caller as null, not as an
                        // exception.
                        _result = null;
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
     * Empty because every converter this DAO uses is constructed directly as a field, not supplied
     * from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
