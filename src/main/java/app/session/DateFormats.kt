/*
 * Holds a date-time pattern with seconds and a zone offset.
 */
package app.session

object DateFormats {

    const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
}
