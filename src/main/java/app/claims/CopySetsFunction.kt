/*
 * Reducer copying the given state but taking damageImageMetaDataList from the view model's current
 * state; other fields come from the argument.
 */
package app.claims

import fnol.auto.viewstate.PropertyFnolViewState

/**
 * Copy sets
 */
internal class CopySetsFunction(private val viewModel: FnolViewModel) :
    (PropertyFnolViewState) -> PropertyFnolViewState {

    override fun invoke(it: PropertyFnolViewState): PropertyFnolViewState {
        return it.copy(damageImageMetaDataList = viewModel.uiState.value.damageImageMetaDataList)
    }
}
