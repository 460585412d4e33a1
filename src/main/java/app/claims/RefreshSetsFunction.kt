/*
 * Reducer that copies the given state, swapping in the view model's current
 * damageImageMetaDataList so in-place edits reach the new state.
 */
package app.claims

import fnol.auto.viewstate.PropertyFnolViewState

/**
 * Refresh sets
 */
internal class RefreshSetsFunction(private val viewModel: FnolViewModel) :
    (PropertyFnolViewState) -> PropertyFnolViewState {

    override fun invoke(it: PropertyFnolViewState): PropertyFnolViewState {
        return it.copy(damageImageMetaDataList = viewModel.uiState.value.damageImageMetaDataList)
    }
}
