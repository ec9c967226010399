package unnamed

/** Network set-up values of the app (bound in AppModule4; no member is read yet). */
class NetworkDefaults

/** Network settings of the app (bound in AppModule4; no member is read yet). */
class NetworkSettings
