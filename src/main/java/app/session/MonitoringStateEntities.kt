package app.session

/**
 * Groups the entity lists of one monitoring state, one list per sensor or source; any list may be
 * empty.
 */
data class MonitoringStateEntities(
	val accelerometers: List<AccelerometerEntity>,
	val activities: List<ActivityEntity>,
	val batteries: List<BatteryEntity>,
	val gpsList: List<GpsEntity>,
	val gyroscopes: List<GyroscopeEntity>,
	val lbsList: List<LbsEntity>,
	val lights: List<LightEntity2>,
	val magnetics: List<MagneticEntity>,
	val networkCoordinates: List<NetworkCoordinateEntity>,
	val pressures: List<PressureEntity>,
	val proximities: List<ProximityEntity>,
	val ringModes: List<RingModeEntity>,
	val stepsList: List<StepsEntity2>,
	val temperatures: List<TemperatureEntity>,
	val wifis: List<WifiEntity>
)
