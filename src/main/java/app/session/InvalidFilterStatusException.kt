/*
 * Exception naming a filter status type number that was not recognized.
 */
package app.session

internal class InvalidFilterStatusException(
    number: Int,
) : Exception("Invalid filter status type $number")
