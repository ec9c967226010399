/*
 * Exception with a fixed message, signalling that no external id is stored.
 */
package geo.socket

class EmptyExternalIdException : Exception("Empty external id")
