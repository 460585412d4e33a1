/*
 * Drives a group leaderboard screen: it loads a group's details and then its member list, and
 * publishes each outcome as a ViewRenderState through one LiveEvent. fetchGroupDetails stores
 * active groups in groupDetailsState, whose assignment goes through a GroupMembershipObserver
 * delegate that is given this view model. loadGroupDetails turns a member response into either a
 * member result or a join-list adapter. onJoinClicked checks the stored details for the group
 * limit before joinGroup sends the join request and hands its results to GroupMembersCollector.
 * Errors are mapped to UiError cases and posted as Failure states.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import app.deeplink.SessionTokenProvider
import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.NotFoundException
import com.cyrano.sense.data.model.ViewRenderState
import app.ui.DialogController
import app.constants.LiveEvent
import leaderboard4.GroupHeaderItem
import leaderboard4.GroupMemberItem
import leaderboard4.ListItem
import app.joingroup.JoinGroupAdapter
import kotlinx.coroutines.launch
import app.leaderboard.usecase.GetGroupDetailsUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.UpdateUseCase
import app.viewmodel.BaseViewModel

class GroupLeaderboardViewModel(
    internal val getGroupDetailsUseCase: GetGroupDetailsUseCase,
    internal val getGroupMembersUseCase: GetGroupLeaderboardMembersUseCase,
    internal val joinGroupUseCase: UpdateUseCase,
    internal val authTokenProvider: SessionTokenProvider
) : BaseViewModel() {

    /**
     * UiError extends Throwable so each case can travel as the payload of ViewRenderState.Failure;
     * MembersLoaded carries a successful member response on that failure path.
     */
    sealed class UiError : Throwable() {
        class MembersLoaded(val members: GroupLeaderboardMembersResponse): UiError()

        object GroupNotFound : UiError()

        class EmptyGroup(val groupId: String) : UiError()

        object MaxGroupsReached : UiError()

        object NetworkUnavailable : UiError()

        class UnexpectedError(private val throwable: Throwable) : UiError()
    }

    sealed class UiState {
        class Members(val members: GroupLeaderboardMembersResponse) : UiState()

        class Content(val adapter: JoinGroupAdapter) : UiState()
    }

    /**
     * Created on first use; renderState returns this same instance, so every post in this class
     * goes to one event stream.
     */
    private val renderStateHolder by lazy { LiveEvent<ViewRenderState<UiState>>() }

    val renderState: LiveEvent<ViewRenderState<UiState>>
        get() = renderStateHolder

    val leaderboardRepository by lazy { DialogController() }

    val groupIdHolder by lazy { LiveEvent<String>() }

    /**
     * Set only when a member response succeeds in loadGroupDetails; joinGroup reads it, so a join
     * before any successful load throws UninitializedPropertyAccessException.
     */
    internal lateinit var groupMembers: GroupLeaderboardMembersResponse

    // Changes to the selected group are handled by the observer delegate.
    internal var groupDetailsState: Pair<String, GetGroupDetailsResponse> by GroupMembershipObserver(
        Pair("", GetGroupDetailsResponse(false, 0, false, "", true, "", true, false)),
        this
    )

    /**
     * Each emission of the use case flow is handled in turn; forOwner chooses between the member
     * result and the join list.
     */
    internal fun loadGroupDetails(groupId: String, forOwner: Boolean) {
        viewModelScope.launch {
            getGroupMembersUseCase(groupId).collect { response ->

                when {

                    response.isSuccess -> {
                        groupMembers = response.getOrThrow()
                        if (forOwner) {
                            // A null or empty member list counts as empty, e.g. members = [] posts
                            // EmptyGroup with the requested groupId rather than the response's.
                            if (groupMembers.members?.isNotEmpty() == true) {
                                renderState.post(ViewRenderState.Failure(UiError.MembersLoaded(groupMembers)))
                            } else {
                                renderState.post(ViewRenderState.Failure(UiError.EmptyGroup(groupId)))
                            }

                        } else {
                            groupIdHolder.post(groupMembers.groupName)
                            val list = mutableListOf<ListItem>()
                            // The owner object from the response is flagged as owner and becomes
                            // the first row; the header's flag tells whether any member rows
                            // follow. With no owner the list starts with the members.
                            groupMembers.owner?.apply {
                                this.isOwner = true
                                list.add(
                                    GroupHeaderItem(
                                        this,
                                        groupMembers.members?.isNotEmpty() ?: false
                                    )
                                )
                            }
                            // Member rows keep the response order after the header.
                            groupMembers.members?.map { GroupMemberItem(it) }?.forEach { list.add(it) }
                            val authToken = authTokenProvider.fetchToken()
                            renderState.post(ViewRenderState.Success(UiState.Content(JoinGroupAdapter(list, authToken))))
                        }
                    }

                    // If the failure holds no exception, nothing is posted.
                    response.isFailure -> {
                        response.exceptionOrNull()?.let { error ->
                            when (error) {
                                is NetworkUnavailableException -> renderState.post(ViewRenderState.Failure(UiError.NetworkUnavailable))

                                is NotFoundException -> renderState.post(ViewRenderState.Failure(UiError.GroupNotFound))

                                else -> renderState.post(ViewRenderState.Failure(UiError.UnexpectedError(error)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the observer delegate for each newly selected group: a member gets the member
     * list (or the invite screen for an empty group), anyone else the join list.
     */
    internal fun updateGroupMembership(combinationId: String, isMember: Boolean) {
        loadGroupDetails(combinationId, forOwner = isMember)
    }

    fun fetchGroupDetails(groupId: String) =
        viewModelScope.launch {
            // Loading is posted before the request, so every later post replaces it.
            renderState.post(ViewRenderState.Loading)
            getGroupDetailsUseCase(groupId)
                .collect { response ->
                    response.run {
                        when {
                            isSuccess -> {
                                val result = getOrThrow()
                                // A null isActive counts as inactive, so only groups whose
                                // isActive is true are stored and reach the delegate; the rest get
                                // GroupNotFound.
                                if (result.isActive == true) {
                                    groupDetailsState = Pair(groupId, result)
                                } else {
                                    renderState.post(ViewRenderState.Failure(UiError.GroupNotFound))
                                }
                            }
                        }
                        // Runs after the when for every emission; a success yields no exception,
                        // so nothing is posted twice. NotFoundException has no case here and ends
                        // up as UnexpectedError.
                        exceptionOrNull()?.let { error ->
                            when (error) {
                                is NetworkUnavailableException -> renderState.post(ViewRenderState.Failure(UiError.NetworkUnavailable))

                                else -> renderState.post(ViewRenderState.Failure(UiError.UnexpectedError(error)))
                            }
                        }
                    }
                }

        }

    fun clearCache() {
        leaderboardRepository.show()
    }

    fun onJoinClicked() {
        viewModelScope.launch {
            renderState.post(ViewRenderState.Loading)
            // A null flag counts as not reached, so the join goes ahead; the Loading posted just
            // before is replaced by MaxGroupsReached when the limit is hit.
            if (groupDetailsState.second.maxNumberOfGroupsReached == true) {
                renderState.post(ViewRenderState.Failure(UiError.MaxGroupsReached))
            } else {
                joinGroup()
            }
        }
    }

    /**
     * Returns the launched Job; the join result is not handled here but by the collector, which
     * receives this view model.
     */
    fun joinGroup() =
        viewModelScope.launch {
            joinGroupUseCase(groupMembers.groupId)
                .collect(GroupMembersCollector(this@GroupLeaderboardViewModel))
        }

}
