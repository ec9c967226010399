package app.session

/** The light DAO: LocationDao3 holds the light rows. */
typealias LightDao = LocationDao3

/** The ring mode DAO: SessionLocationDao holds the ring mode rows. */
typealias RingModeDao = SessionLocationDao

/** The steps DAO: SessionRepository2 holds the steps rows. */
typealias StepsDao = SessionRepository2
