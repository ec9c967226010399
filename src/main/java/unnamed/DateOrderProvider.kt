/*
 * Maps the device's date field order to the birth-date input states. Small constants and a list
 * alias used with those states sit beside it.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat

/** The birth-date fields in the order of the device's date format. */
class DateOrderProvider(private val context: Context) {

    fun dateOfBirthInputs(): List<AgeViewState.DateOfBirthInput> =
        DateFormat.getDateFormatOrder(context).map {
            // Any character other than d or M becomes a year input. For example, the order d, M, y
            // gives Day, Month, Year; the order M, d, y gives Month, Day, Year.
            when (it) {
                'd' -> AgeViewState.DateOfBirthInput.Day()
                'M' -> AgeViewState.DateOfBirthInput.Month()
                else -> AgeViewState.DateOfBirthInput.Year()
            }
        }
}

/**
 * Numeric codes, one for each of the three birth-date fields.
 */
object DateOfBirthInputType {
    const val DAY = 0
    const val MONTH = 1
    const val YEAR = 2
}

object ChildAgeStrings {
    val INCOMPLETE_INPUT = org.nordatra.app.R.string.age_incomplete_input
}

/** The view states keep their lists as plain lists, which Parcelize writes. */
typealias ParcelableList<T> = List<T>

/**
 * Copies the array into a new read-only list.
 */
fun <T> parcelableListOf(items: Array<T>): ParcelableList<T> = items.toList()
