package app.claim.photo

import ui.UiState

internal class UiStateRenderer(
    private val fragment: AdditionalPhotosFragment,
) {
    /**
     * Pushes each form state straight to the state display view; nothing else is rendered here.
     */
    operator fun invoke(value: UiState) =
        fragment.binding.stateDisplay.setUiState(value)
}
