/*
 * Defines the Room row for a stored location, holding its coordinate, filter status, monitoring
 * state and optional sending details. A foreign key links the session_id column to sessions.id
 * with CASCADE, so deleting a session deletes its locations. SentInfo names its session field
 * session_id.
 */
package app.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "locations",
    foreignKeys = [ForeignKey(
        entity = SessionEntity::class,
        parentColumns = ["id"],
        childColumns = ["session_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class LocationEntity(
    @PrimaryKey val id: Long,
    val index: Long,
    val date: Date,
    val coordinate: Coordinate2,
    val filterStatus: FilterStatus2,
    val monitoringState: MonitoringState2,
    val sentInfo: SentInfo?,
) {
    /**
     * Leaves out id, date, coordinate and sentInfo, so the text shows only the index and the two
     * states.
     */
    override fun toString(): String {
        return "Location(index=$index, filterStatus=$filterStatus, monitoringState=$monitoringState)"
    }

    data class SentInfo(
        @ColumnInfo(name = "session_id") val sessionId: Long,
        val date: Date, val response: ResponseCode
    ) {
        /**
         * ACCEPTED is the only response value defined.
         */
        enum class ResponseCode {
            ACCEPTED
        }
    }
}

/** LocationMapper calls the sent info SentInfo2. */
typealias SentInfo2 = LocationEntity.SentInfo
