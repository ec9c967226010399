package app.session

import java.util.Date

/**
 * GPS sample row; locationId may be null, while sessionId is always set.
 */
data class GpsEntity(
	val id: Long,
	val index: Long,
	val locationId: Long?,
	val sessionId: Long,
	val date: Date,
	val timeToFirstFix: Int,
	val maxSatellites: Int,
	val satelliteInfos: List<Gps2.SatelliteInfo2>
) : Entity<Gps2>
