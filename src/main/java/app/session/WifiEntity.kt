/*
 * A stored Wi-Fi reading: the same SSID, MAC and level fields as WifiScanSample, plus its own id,
 * the session it belongs to and an optional location link, typed as an Entity of WifiScanSample.
 */
package app.session

import java.util.Date

data class WifiEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val ssid: String,
    val mac: String,
    val level: Int
) : Entity<WifiScanSample>
