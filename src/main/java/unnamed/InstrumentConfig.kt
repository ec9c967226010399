package unnamed

/** The app config the server sends from instrument.loadConfig, as its JSON map. */
typealias InstrumentConfig = Map<String, Any?>
