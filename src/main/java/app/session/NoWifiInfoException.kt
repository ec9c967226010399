/*
 * Exception listing the ssid, mac and level values, any of which may be null.
 */
package app.session

internal class NoWifiInfoException(
    ssid: String?,
    mac: String?,
    level: Int?,
) : Exception("No wifi info: $ssid $mac $level")
