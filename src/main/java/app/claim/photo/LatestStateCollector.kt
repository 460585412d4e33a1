/*
 * Used by the fragment when no cached view state exists. It collects formState, and each newer
 * value cancels UiStateRenderer's unfinished handling of the one before.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class LatestStateCollector(
    private val viewModel: AutoClaimViewModel,
    private val fragment: FnolDateTimeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formState.collectLatest(UiStateRenderer(fragment))
    }
}
