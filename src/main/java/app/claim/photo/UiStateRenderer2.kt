/*
 * Forwards a UiState unchanged to the binding's stateDisplay view through setUiState.
 */
package app.claim.photo

import app.viewstate.UiState

internal class UiStateRenderer2(
    private val fragment: AdditionalPhotosFragment,
) {
    operator fun invoke(value: UiState) =
        fragment.binding.stateDisplay.setUiState(value)
}
