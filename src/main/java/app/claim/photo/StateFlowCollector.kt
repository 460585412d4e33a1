/*
 * Renders viewState into the date and time fields while the view is started. Any missing value is
 * shown as the current moment and written back through the fragment. Submit is then enabled only
 * when both values were present.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import fnol.auto.viewstate.AutoFnolViewState
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateFlowCollector(
    private val viewModel: AutoClaimViewModel,
    private val fragment: FnolDateTimeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState.collectLatest { state: AutoFnolViewState ->
            with(state) {
                // Missing values default to now and are written back into the state
                if (selectedDate == null) {
                    fragment.binding.titleInput.setText(fragment.dateFormatUi.format(Date()))
                    // Stores the calendar's current millis as the time state, while the field
                    // shows today's date.
                    fragment.updateTimeState(
                        fragment.getCalendar(false).timeInMillis
                    )
                } else {
                    fragment.binding.titleInput.setText(selectedDate)
                }
                if (selectedTime == null) {
                    fragment.binding.descriptionInput.setText(fragment.formatTime(true, Date()))
                    // Stores both formatTime variants together with the current hour and minute.
                    fragment.updateIncidentTime(
                        fragment.formatTime(false, Date()),
                        fragment.formatTime(true, Date()),
                        LocalTime.now().hour,
                        LocalTime.now().minute
                    )
                } else {
                    fragment.binding.descriptionInput.setText(selectedTime)
                }

                // Judged on this emission alone, so a state that needed defaults leaves the button
                // disabled here.
                fragment.binding.submitButton.isEnabled = (selectedDate != null && selectedTime != null)
            }
        }
    }
}
