/*
 * Forwards each UiState it receives to the fragment's state display; the binding must be inflated
 * first.
 */
package app.claim.photo

import app.viewstate.UiState

internal class UiStateRenderer(private val fragment: FnolDateTimeFragment) : suspend (UiState) -> Unit {
    override suspend fun invoke(state: UiState) {
        fragment.binding.stateDisplay.setUiState(state)
    }
}
