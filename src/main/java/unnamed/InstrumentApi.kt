/*
 * Retrofit interface whose suspending loadConfig fetches InstrumentConfig by GET.
 */
package unnamed

import retrofit2.http.GET

interface InstrumentApi {
    @GET(value = "/instrument/loadConfig?method=instrument.loadConfig")
    suspend fun loadConfig(): InstrumentConfig
}
