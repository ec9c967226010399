/*
 * Moves the Room database from schema 7 to 8. IF NOT EXISTS lets the statement pass when the index
 * is already present.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Creates index on `period_start_time` column. */
public object WorkSpecIndexMigration7To8 : Migration(7, 8) {
  override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL(
      """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
    )
  }
}
