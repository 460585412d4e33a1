/*
 * Pushes each UiState into the fragment's state display view as it arrives.
 */
package app.dratetec

import app.viewstate.UiState

internal class UiStateBinder(private val fragment: FnolDateTimeFragment) : suspend (UiState) -> Unit {
    override suspend fun invoke(uiState: UiState) {
        fragment.binding.stateDisplay.setUiState(uiState)
    }
}
