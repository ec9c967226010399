/*
 * Exception with a fixed message, signalling an empty JWT token.
 */
package geo.socket

class EmptyJwtTokenException : Exception("Empty jwt token")
