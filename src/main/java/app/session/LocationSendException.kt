/*
 * Exception raised when a location cannot be sent.
 */
package app.session

class LocationSendException : Exception("Can't send this location")
