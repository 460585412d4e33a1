/*
 * Feeds every view state emitted by the claim view model into one PhotoStateRenderer bound to the
 * fragment. collectLatest keeps the call suspended until the flow ends or the calling coroutine is
 * cancelled.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PhotoStateObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: AdditionalPhotosFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PhotoStateRenderer(fragment).let { renderer ->
        viewModel.viewState.collectLatest { state -> renderer(state) }
    }
}
