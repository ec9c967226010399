package unnamed

import okhttp3.OkHttpClient

/** The app's shared HTTP clients. */
interface OkHttpClientProvider {
    /** The client for API calls (with the failed-request reporting). */
    fun get(): OkHttpClient

    /** The main client, without the failed-request reporting. */
    fun getPrimary(): OkHttpClient
}
