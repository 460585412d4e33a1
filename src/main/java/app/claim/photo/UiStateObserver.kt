/*
 * Passes each form state from the claim view model to a UiStateRenderer2 bound to the fragment.
 * collectLatest keeps the call suspended until the flow ends or the coroutine is cancelled.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UiStateObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: AdditionalPhotosFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UiStateRenderer2(fragment).let { renderer ->
        viewModel.formState.collectLatest { value -> renderer(value) }
    }
}
