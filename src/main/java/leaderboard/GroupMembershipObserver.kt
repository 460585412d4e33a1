/*
 * Property delegate that, after each assignment of a (combinationId, details) pair, forwards the
 * pair's isGroupMember flag to the view model under that combination id.
 */
package leaderboard

import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GroupMembershipObserver(
    initialValue: Pair<String, GetGroupDetailsResponse>,
    private val viewModel: GroupLeaderboardViewModel,
) : ObservableProperty<Pair<String, GetGroupDetailsResponse>>(initialValue) {
    /**
     * Runs after the new value is stored, even when an equal pair is reassigned; the constructor's
     * initial value never triggers it.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Pair<String, GetGroupDetailsResponse>, newValue: Pair<String, GetGroupDetailsResponse>) {
        newValue.let { (combinationId, details) ->
            viewModel.updateGroupMembership(
                combinationId = combinationId,
                isMember = details.isGroupMember
            )
        }
    }
}
