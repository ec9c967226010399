/*
 * Only provide and getSecondaryBaseUrl must be implemented; the other four return provide() unless
 * an implementation overrides them.
 */
package unnamed

/**
 * Where the app's REST backend lives. Every method gives a base URL: the API services are built
 * on [provide] (the same URL under its other names), [getSecondaryBaseUrl] is the fallback host.
 */
interface IdProvider {
    fun provide(): String
    fun provideId(): String = provide()
    fun currentId(): String = provide()
    fun getServerUrl(): String = provide()
    fun getPrimaryBaseUrl(): String = provide()
    fun getSecondaryBaseUrl(): String
}
