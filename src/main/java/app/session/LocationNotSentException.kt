/*
 * Exception with the fixed message "Location not sent" and no other data.
 */
package app.session

class LocationNotSentException : Exception("Location not sent")
