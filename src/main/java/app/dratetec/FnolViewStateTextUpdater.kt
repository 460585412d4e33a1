package app.dratetec

import fnol.auto.viewstate.PropertyFnolViewState

/**
 * Copies the text of the input field into the view state.
 */
internal class FnolViewStateTextUpdater(
    private val fragment: FnolDescriptionFragment
) : (PropertyFnolViewState) -> PropertyFnolViewState
{
    // Returns a new state rather than changing the given one; editing the text always clears the
    // property damage error flag.
    override fun invoke(state: PropertyFnolViewState): PropertyFnolViewState {
        return state.copy(
            propertyDamage = fragment.viewBinding.inputField.text.toString(),
            showPropertyDamageError = false
        )
    }
}
