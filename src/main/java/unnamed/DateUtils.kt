/*
 * Builds a new formatter on each call, so callers never share a mutable SimpleDateFormat. parse
 * returns null instead of throwing when the text doesn't start with a matching date-time.
 */
package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date-time format of the task fields exchanged with the server.
 */
object DateUtils {

    fun formatter(): DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun parse(value: String): Date? = try {
        formatter().parse(value)
    } catch (e: java.text.ParseException) {
        null
    }
}
