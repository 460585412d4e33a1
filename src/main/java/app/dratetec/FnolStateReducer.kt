package app.dratetec

import fnol.auto.viewstate.PropertyFnolViewState

class FnolStateReducer(
    private val date: String?,
    private val time: String?,
    private val hour: Int,
    private val minute: Int
) : (PropertyFnolViewState) -> PropertyFnolViewState {
    /**
     * Writes the given back-end time into time and the shown time into selectedTime; all other
     * fields are copied unchanged.
     */
    override fun invoke(fnolViewState: PropertyFnolViewState): PropertyFnolViewState {
        return fnolViewState.copy(
            time = date,
            selectedTime = time,
            selectedHour = hour, selectedMinute = minute
        )
    }
}
