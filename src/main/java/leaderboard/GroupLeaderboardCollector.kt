/*
 * Routes each result of a group leaderboard members request into the view model's state holders.
 * Every emission first posts false to linkedStatusState. A success with a non-empty members list
 * posts the whole response to groupMembersState, while a null or empty list posts the response's
 * groupId to userIdInput instead.
 */
package leaderboard

import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GroupLeaderboardCollector(private val viewModel: LeaderboardViewModel) :
    FlowCollector<Result<GroupLeaderboardMembersResponse>> {

    override suspend fun emit(value: Result<GroupLeaderboardMembersResponse>) {
        with(viewModel) {
            linkedStatusState.post(false)

            if (value.isSuccess) {
                with(value.getOrThrow()) {
                    val members = this.members

                    if (members != null) {
                        if (members.isNotEmpty()) {
                            groupMembersState.post(this)
                        } else {
                            userIdInput.post(groupId)
                        }
                    } else {
                        userIdInput.post(groupId)
                    }
                }
            }

            // A failure only posts false to linkedStatusState again, so nothing else is posted for
            // an error.
            if (value.exceptionOrNull() != null) {
                linkedStatusState.post(false)
            }
        }
    }
}
