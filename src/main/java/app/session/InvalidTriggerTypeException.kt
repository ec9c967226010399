/*
 * Exception whose message carries the unrecognized trigger type number.
 */
package app.session

class InvalidTriggerTypeException(number: Int) : Exception("Invalid trigger type $number")
