/*
 * Handles a confirmed date-picker selection. It turns the chosen millis into a local date in the
 * calendar's time zone, resets the incident time when that date is today, and then stores the
 * chosen date on the fragment.
 */
package app.claim.photo

import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import timber.log.Timber

internal class DatePickerCallback(
    private val picker: MaterialDatePicker<Long>,
    private val fragment: FnolDateTimeFragment
) : (Long) -> Unit {

    override fun invoke(chosenDate: Long) {
        Timber.d("selected date = ${picker.headerText}")

        val date = Date(chosenDate)
        val calendar = fragment.getCalendar(false).apply { timeInMillis = date.time }
        val timeZone = calendar.timeZone
        // MaterialDatePicker reports midnight UTC, so with a calendar zone at UTC−5 this becomes
        // 19:00 on the previous day.
        val localDate = LocalDateTime.ofInstant(
            calendar.toInstant(), timeZone.toZoneId()
        ).toLocalDate()

        // Choosing today clears the previously entered incident time
        if (LocalDate.now().isEqual(localDate)) {
            fragment.updateIncidentTime(null, null, 0, 0)
        }

        // Runs after the reset, so the chosen date is written last.
        fragment.updateDateState(chosenDate)
    }
}
