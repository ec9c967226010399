/*
 * Exception whose message asks for GeoProducer.init() during attachBaseContext.
 */
package app.session

internal class GeoProducerNotInitializedException : Exception("Geo Producer not initialized. Please call GeoProducer.init() on App.attachBaseContext()")
