/*
 * Forwards the date chosen in a DatePickerDialog to the screen as AgeViewEvent.DateSet, with the
 * zero-based month unchanged.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker

internal class DateSetListener(
    private val onEvent: (AgeViewEvent) -> Unit
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) = onEvent
        .invoke(AgeViewEvent.DateSet(year, month, dayOfMonth))
}
