package app.session

/**
 * Neither the sticky battery intent nor BatteryManager gave a battery level.
 */
class BatteryInfoException : Exception("Battery info is not available")
