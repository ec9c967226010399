/*
 * Defines the Room row for one temperature sample, tied to a session and optionally to a location.
 * Deleting the session deletes its temperatures. Deleting the location keeps the sample but sets
 * locationId to null.
 */
package app.session

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "temperatures",
    foreignKeys = [ForeignKey(
        entity = SessionEntity::class,
        parentColumns = ["id"],
        childColumns = ["sessionId"],
        onDelete = ForeignKey.CASCADE
    ), ForeignKey(
        entity = LocationEntity::class,
        parentColumns = ["id"],
        childColumns = ["locationId"],
        onDelete = ForeignKey.SET_NULL
    )]
)
data class TemperatureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val temperature: Float
) : app.session.Entity<TemperatureRecord>
