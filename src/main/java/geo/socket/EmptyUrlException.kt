/*
 * Exception with a fixed message, signalling that no socket URL was produced.
 */
package geo.socket

class EmptyUrlException : Exception("Empty url")
