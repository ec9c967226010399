package unnamed

import retrofit2.http.GET as HttpGet

interface InstrumentApi {
    /**
     * The path repeats the method name as a query parameter.
     */
    @HttpGet(value = "/instrument/loadConfig?method=instrument.loadConfig")
    suspend fun loadConfig(): InstrumentConfig
}
