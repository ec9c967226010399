/*
 * The Room database that holds the AnalyticsEventDpo table. Room supplies the implementation of
 * analyticsEventDao.
 */
package org.nordatra.analytics.data.bd

import androidx.room.Database
import androidx.room.RoomDatabase

/** The analytics events waiting to be sent; AnalyticsEventDatabase_Impl is its schema version 2. */
@Database(entities = [AnalyticsEventDpo::class], version = 2)
abstract class AnalyticsEventDatabase : RoomDatabase() {

    abstract fun analyticsEventDao(): AnalyticsEventDao
}
