/*
 * Reducer that keeps the passed state but takes contractorList from the view model's current
 * uiState value, replacing whatever list the input held.
 */
package app.claims

import fnol.auto.viewstate.PropertyFnolViewState

class UpdateAdditionalFieldReducer(private val viewModel: FnolViewModel) :
    (PropertyFnolViewState) -> PropertyFnolViewState {
    override fun invoke(state: PropertyFnolViewState): PropertyFnolViewState =
        state.copy(contractorList = viewModel.uiState.value.contractorList)
}
