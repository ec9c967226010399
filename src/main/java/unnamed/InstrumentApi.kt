package unnamed

interface InstrumentApi {
    /**
     * The path repeats the method name as a query parameter.
     */
    @HttpGet(value = "/instrument/loadConfig?method=instrument.loadConfig")
    suspend fun loadConfig(): InstrumentConfig
}
