/*
 * Exception carrying a fixed message that the GPS provider is not enabled.
 */
package app.session

class GpsDisabledException : Exception("Gps provider is not enabled")
