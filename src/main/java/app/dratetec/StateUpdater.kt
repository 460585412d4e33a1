/*
 * Shows the view state's date and time in the title and description fields. Either field left null
 * is filled with the current date or time, which is also written back to the fragment. The state
 * then decides whether submit is enabled.
 */
package app.dratetec

import fnol.auto.viewstate.PropertyFnolViewState
import java.time.LocalTime
import java.util.Date

class StateUpdater(
    private val fragment: FnolDateTimeFragment
) : suspend (PropertyFnolViewState) -> Unit {

    override suspend fun invoke(viewState: PropertyFnolViewState) {
        // With no date chosen, the title shows today through dateFormatUI, and the calendar's
        // current milliseconds are stored.
        if (viewState.selectedDate == null) {
            fragment.binding.titleInput.setText(fragment.dateFormatUI.format(Date()))
            fragment.updateTimeMillis(fragment.getCalendar(false).timeInMillis)
        } else {
            fragment.binding.titleInput.setText(viewState.selectedDate)
        }
        // With no time chosen, the current time goes to updateDateTime in both formats, with hour
        // and minute from LocalTime.now().
        if (viewState.selectedTime == null) {
            fragment.binding.descriptionInput.setText(fragment.formatTime(true, Date()))
            fragment.updateDateTime(
                fragment.formatTime(false, Date()),
                fragment.formatTime(true, Date()),
                LocalTime.now().hour,
                LocalTime.now().minute
            )
        } else {
            fragment.binding.descriptionInput.setText(viewState.selectedTime)
        }

        // This reads the incoming state, so the defaults filled in above do not enable submit.
        fragment.binding.submitButton.isEnabled = (viewState.selectedDate != null && viewState.selectedTime != null)
    }
}
