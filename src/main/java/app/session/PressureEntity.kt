/*
 * Defines the Room table "pressure", which stores timed pressure readings for a session,
 * optionally tied to a location. Deleting or updating a session cascades to its readings, while
 * deleting or updating the location sets location_id to null, which is why locationId is nullable.
 * The unique index on session_id, index, location_id and date rejects duplicate readings. SQLite
 * treats NULLs as distinct there, so rows with a null location_id never clash.
 */
package app.session

import androidx.room.ColumnInfo
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

@androidx.room.Entity(
    tableName = "pressure",
    foreignKeys = [
        ForeignKey(
            entity = LocationEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("location_id"),
            onDelete = ForeignKey.SET_NULL,
            onUpdate = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = SessionEntity::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("session_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = [ "session_id", "index", "location_id", "date" ], unique = true),
        Index(value = [ "session_id" ]),
        Index(value = [ "date" ]),
        Index(value = [ "index" ]),
        Index(value = [ "location_id" ])
    ]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the next row id on insert.
 */
data class PressureEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val index: Long,
    @ColumnInfo(name = "location_id")
    val locationId: Long?,
    @ColumnInfo(name = "session_id")
    val sessionId: Long,
    val date: Date,
    val pressure: Float
): Entity<PressureReading>
