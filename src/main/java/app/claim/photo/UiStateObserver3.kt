package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Pushes every UI state of the view model into the state display of the photos screen. */
class UiStateObserver3(
    private val viewModel: AutoClaimViewModel,
    private val fragment: ClaimFormFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is unused; collection runs until the calling coroutine is cancelled, so
     * the caller's lifecycle bounds how long updates arrive.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formState.collectLatest { uiState ->
            fragment.binding.stateDisplay.setUiState(uiState)
        }
    }
}
