package app.dratetec

import fnol.auto.viewstate.PropertyFnolViewState

/**
 * Copies the text of the input field into the view state.
 */
internal class FnolViewStateTextUpdater(
    private val fragment: FnolDescriptionFragment
) : (PropertyFnolViewState) -> PropertyFnolViewState
{
    // Returns a new state rather than changing the given one; a description this short keeps the
    // next button disabled.
    override fun invoke(state: PropertyFnolViewState): PropertyFnolViewState {
        return state.copy(
            incidentDescription = fragment.viewBinding.inputField.text.toString(),
            isIncidentDescriptionNextEnabled = false
        )
    }
}
