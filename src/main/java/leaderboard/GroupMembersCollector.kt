/*
 * Turns each Result from a group-members flow into view-model output. A success renders the
 * members already held by the view model. A failure posts a Failure render state chosen by the
 * exception type.
 */
package leaderboard

import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.sense.data.model.ViewRenderState
import kotlinx.coroutines.flow.FlowCollector
import leaderboard.GroupLeaderboardViewModel.UiError
import leaderboard.GroupLeaderboardViewModel.UiState

internal class GroupMembersCollector(
    private val viewModel: GroupLeaderboardViewModel,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // A success carries no payload, so the members are read from viewModel.groupMembers; when
        // that is null, leaderboardRepository.show() is called and nothing is posted.
        value.onSuccess {
            with(viewModel) {
                groupMembers?.let { groupMembers ->
                    renderState.post(ViewRenderState.Success(UiState.Members(groupMembers)))
                } ?: leaderboardRepository.show()
            }
        }
        value.exceptionOrNull()?.let { error ->
            with(viewModel) {
                // Only NetworkUnavailableException gets its own error; any other throwable is
                // wrapped as is, so the view still receives the cause.
                when(error) {
                    is NetworkUnavailableException -> {
                        renderState.post(ViewRenderState.Failure(UiError.NetworkUnavailable))
                    }
                    else -> {
                        renderState.post(ViewRenderState.Failure(UiError.UnexpectedError(error)))
                    }
                }
            }
        }
    }
}
