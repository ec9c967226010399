/*
 * Maps between WifiScanSample and WifiEntity, copying the shared fields one to one; createEntity
 * also takes the location and session ids.
 */
package app.session

class MagneticDataMapper:BaseMapper<WifiScanSample,WifiEntity>() {
    override fun extractData(entity: WifiEntity): WifiScanSample {
        return entity.run { WifiScanSample(index = index,date = date,ssid = ssid,mac = mac,level = level) }
    }

    override fun createEntity(
        locationId: Long?,
        sessionId: Long,
        data: WifiScanSample
    ): WifiEntity {
        // Arguments are positional, so their order must match WifiEntity's constructor.
        return data.run {WifiEntity(0,index,locationId,sessionId,date,ssid, mac,level )  }
    }
}
