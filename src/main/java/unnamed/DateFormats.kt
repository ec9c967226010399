/*
 * serverDate pins Locale.US so its digits and parsing don't depend on the device. display uses the
 * default locale at first use. Both are shared instances.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day formats of the task list: serverDate as the server writes days, display for headers.
 */
object DateFormats {
    val serverDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val display: SimpleDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
}
