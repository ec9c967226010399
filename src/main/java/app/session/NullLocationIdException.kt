/*
 * Exception for a coordinate whose location id is null.
 */
package app.session

class NullLocationIdException : Exception("NUll location id for coordinate")
