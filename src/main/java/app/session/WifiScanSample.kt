/*
 * A single Wi-Fi reading: network name, MAC and level, ordered through the index and date it
 * passes to IndexedEvent.
 */
package app.session

import java.util.Date

data class WifiScanSample(
    override val index: Long,
    override val date: Date,
    val ssid: String,
    val mac: String,
    val level: Int
) : IndexedEvent(index, date)
