/*
 * Room DAO implementation for analytics events in the AnalyticsEventDpo table. Writes go through
 * two prepared adapters built once in the constructor: an insert that replaces any row with the
 * same id, and a delete keyed by id. Each write runs in its own transaction on the calling thread.
 * getAll reads every row in no set order, finds each column by name, and frees the cursor and the
 * pooled query afterwards.
 */
package unnamed;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.nordatra.analytics.data.bd.AnalyticsEventDao;
import org.nordatra.analytics.data.bd.AnalyticsEventDpo;

/**
 * AnalyticsEventDao over the `AnalyticsEventDpo` table as AnalyticsEventDatabase_Impl creates it.
 */
public final class AnalyticsEventDaoImpl implements AnalyticsEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyticsEventDpo> __insertionAdapterOfAnalyticsEventDpo;

  private final EntityDeletionOrUpdateAdapter<AnalyticsEventDpo> __deletionAdapterOfAnalyticsEventDpo;

  public AnalyticsEventDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert.
    this.__insertionAdapterOfAnalyticsEventDpo = new EntityInsertionAdapter<AnalyticsEventDpo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means inserting an event whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `AnalyticsEventDpo` (`action`,`sessionNumber`,`isUnique`,`timestamp`,`appVersion`,`addJson`,`deviceType`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnalyticsEventDpo entity) {
        // Positions 1 to 8 follow the column list in the query above. Every text column is bound
        // as non-null text.
        statement.bindString(1, entity.getAction());
        statement.bindString(2, entity.getSessionNumber());
        // SQLite has no boolean type, so isUnique is stored as 1 or 0 and read back by comparing
        // with 0.
        statement.bindLong(3, entity.isUnique() ? 1 : 0);
        statement.bindLong(4, entity.getTimestamp());
        statement.bindString(5, entity.getAppVersion());
        statement.bindString(6, entity.getAddJson());
        statement.bindString(7, entity.getDeviceType());
        statement.bindString(8, entity.getId());
      }
    };
    this.__deletionAdapterOfAnalyticsEventDpo = new EntityDeletionOrUpdateAdapter<AnalyticsEventDpo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on id alone, so the other fields of the entity passed in do not matter.
        return "DELETE FROM `AnalyticsEventDpo` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnalyticsEventDpo entity) {
        statement.bindString(1, entity.getId());
      }
    };
  }

  @Override
  public void insert(final AnalyticsEventDpo event) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyticsEventDpo.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AnalyticsEventDpo> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per event within this one transaction, so either all are removed or
      // none are. An event that is not in the table changes nothing.
      __deletionAdapterOfAnalyticsEventDpo.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalyticsEventDpo> getAll() {
    final String _sql = "SELECT * FROM AnalyticsEventDpo";
    // A pooled query with no arguments. It is released in finally so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSessionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionNumber");
      final int _cursorIndexOfIsUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnique");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfAddJson = CursorUtil.getColumnIndexOrThrow(_cursor, "addJson");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized to the row count up front, and an empty table returns an empty list.
      final List<AnalyticsEventDpo> _result = new ArrayList<AnalyticsEventDpo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyticsEventDpo _item = new AnalyticsEventDpo(
            _cursor.getString(_cursorIndexOfAction),
            _cursor.getString(_cursorIndexOfSessionNumber),
            _cursor.getInt(_cursorIndexOfIsUnique) != 0,
            _cursor.getLong(_cursorIndexOfTimestamp),
            _cursor.getString(_cursorIndexOfAppVersion),
            _cursor.getString(_cursorIndexOfAddJson),
            _cursor.getString(_cursorIndexOfDeviceType),
            _cursor.getString(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Done in finally, so the cursor and the query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }
}
