package app.dratetec

import fnol.auto.viewstate.PropertyFnolViewState

class FnolStateReducer(
    private val date: String?,
    private val time: String?,
    private val hour: Int,
    private val minute: Int
) : (PropertyFnolViewState) -> PropertyFnolViewState {
    /**
     * Writes the given time into selectedTime and the date into date, not selectedDate; all other
     * fields are copied unchanged.
     */
    override fun invoke(fnolViewState: PropertyFnolViewState): PropertyFnolViewState {
        return fnolViewState.copy(
            date = date,
            selectedTime = time,
            selectedHour = hour, selectedMinute = minute
        )
    }
}
