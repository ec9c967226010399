/*
 * Backs AnalyticsStorage with Room. Every call fetches the DAO from the database and returns its
 * result unchanged.
 */
package org.nordatra.analytics.data.bd

import unnamed.AnalyticsStorage

/** The [AnalyticsStorage] over the analytics database (called on the sender's storage thread). */
class AnalyticsDatabaseStorage(private val database: AnalyticsEventDatabase) : AnalyticsStorage {

    override fun get(): List<AnalyticsEventDpo> = database.analyticsEventDao().getAll()

    override fun add(event: AnalyticsEventDpo) = database.analyticsEventDao().insert(event)

    /**
     * Rows are matched by id, and events not in the table are simply skipped.
     */
    override fun remove(events: List<AnalyticsEventDpo>) = database.analyticsEventDao().delete(events)
}
