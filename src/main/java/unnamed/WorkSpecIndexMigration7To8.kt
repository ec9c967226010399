package unnamed

/** Creates index on `period_start_time` column. */
public object WorkSpecIndexMigration7To8 : DatabaseMigration(7, 8) {
  /**
   * IF NOT EXISTS lets this statement rerun without failing on an existing index.
   */
  override fun migrate(db: SqlDatabase) {
    db.execSql(
      """
    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)
    """
    )
  }
}
