/*
 * Room database that hands out the DAO for stored experiment offers, with its implementation
 * generated by Room.
 */
package org.nordatra.experiments.impl.data.db

import androidx.room.RoomDatabase

internal abstract class ExperimentOffersDatabase : RoomDatabase() {
    abstract fun experimentOffersDao(): ExperimentOffersDao
}
