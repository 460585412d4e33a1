/*
 * Handles a date picked in a Material date picker by turning the picked epoch milliseconds into a
 * local date in the fragment calendar's zone. It resets the time when that date is today, then
 * always stores the milliseconds on the fragment.
 */
package app.dratetec

import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import timber.log.Timber

class DatePickerListener(
    private val picker: MaterialDatePicker<Long>,
    private val fragment: FnolDateTimeFragment
) : (Long) -> Unit {

    override fun invoke(chosenDate: Long) {
        Timber.d("selected date = " + picker.headerText)
        val date = Date(chosenDate)
        val calendar = fragment.getCalendar(false)
        calendar.timeInMillis = date.time
        // The calendar's zone, not the system default, decides which day the picked instant falls
        // on.
        val id = calendar.timeZone.toZoneId()
        val localDate = LocalDateTime.ofInstant(calendar.toInstant(), id).toLocalDate()
        // Picking today clears the previously chosen time.
        if (LocalDate.now().isEqual(localDate)) {
            fragment.updateDateTime(null, null, 0, 0)
        }
        fragment.updateDateMillis(chosenDate)
    }
}
