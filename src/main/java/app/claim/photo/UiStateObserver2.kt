/*
 * Mirrors each form state from the view model onto the fragment's state display, and collectLatest
 * abandons an update still in progress when a newer state arrives.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateObserver2(
    private val viewModel: AutoClaimViewModel,
    private val fragment: AutoClaimFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.formState.collectLatest { uiState -> fragment.binding.stateDisplay.setUiState(uiState) }
}
