package org.nordatra.analytics.data.bd

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/** One analytics event waiting to be sent (table `AnalyticsEventDpo`). */
@Entity
data class AnalyticsEventDpo(
    val action: String,
    val sessionNumber: String,
    val isUnique: Boolean,
    val timestamp: Long,
    val appVersion: String,
    val addJson: String,
    val deviceType: String = "Android",
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
)
