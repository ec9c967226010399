package app.session

/**
 * Every sensor reading gathered around one location, each list sorted by index.
 */
data class MonitoringState2(
    val accelerometers: List<Accelerometer2>,
    val activities: List<Activity>,
    val batteries: List<BatteryEvent>,
    val gpsList: List<Gps2>,
    val gyroscopes: List<GyroscopeSample>,
    val lbsList: List<LbsSample>,
    val lights: List<LightEntity>,
    val magnetics: List<MagneticSample>,
    val networkCoordinates: List<NetworkCoordinate>,
    val pressures: List<PressureReading>,
    val proximities: List<ProximityEvent>,
    val ringModes: List<RingModeEvent>,
    val stepsList: List<StepsEntity>,
    val temperatures: List<TemperatureRecord>,
    val wifis: List<WifiScanSample>
)

/** The SDK also calls this MonitoringState. */
typealias MonitoringState = MonitoringState2
