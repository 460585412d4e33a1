/*
 * Drives a group-management screen by turning use-case flows into render states posted on one
 * LiveEvent. Loading chains two flows: each successful members result starts a collection of the
 * invite flow, and a ShowMembers success is posted only when both succeed. Renaming records the
 * requested name, then maps the update flow's result either to a Renamed success or to one of
 * three error kinds chosen by exception type. Both methods launch in viewModelScope, so their
 * collections stop when the view model is cleared.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.leaderboard.usecase.GetGroupInviteUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.UpdateGroupUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.exception.InvalidContentException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.sense.data.model.ViewRenderState
import kotlinx.coroutines.launch

class GroupManageViewModel(
    private val getGroupLeaderboardMembersUseCase: GetGroupLeaderboardMembersUseCase,
    private val getGroupInviteUseCase: GetGroupInviteUseCase,
    private val updateGroupUseCase: UpdateGroupUseCase
) : BaseViewModel() {

    /**
     * One stream carries both success actions and failures, so observers tell them apart by the
     * ViewRenderState subtype.
     */
    val stateSubject by lazy { LiveEvent<ViewRenderState<GroupAction>>() }

    /**
     * Holds the last name passed to renameGroup; reading it before any rename call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var groupName: String
        private set

    fun loadMembers(groupId: String) {

        viewModelScope.launch {

            getGroupLeaderboardMembersUseCase(groupId).collect { result ->

                if (result.isSuccess) {

                    val members = result.getOrThrow()
                    // The invite link is only requested once the members have loaded
                    getGroupInviteUseCase(groupId).collect { shareResult ->
                        if (shareResult.isSuccess) {
                            val inviteLink = shareResult.getOrThrow()
                            stateSubject.post(
                                ViewRenderState.Success(GroupAction.ShowMembers(members, inviteLink))
                            )
                        } else {
                            // An invite failure is also reported as LoadFailure, so the screen
                            // cannot tell which of the two requests failed.
                            stateSubject.post(
                                ViewRenderState.Failure(GroupError.LoadFailure)
                            )
                        }
                    }
                }

                // A failed members result skips the invite request entirely and posts LoadFailure
                // here.
                result.exceptionOrNull()?.let { throwable ->

                    stateSubject.post(
                        ViewRenderState.Failure(GroupError.LoadFailure)
                    )
                }
            }
        }
    }

    fun renameGroup(groupId: String, name: String) {

        viewModelScope.launch {

            // Assigned before the request runs, so the Renamed action below carries this value.
            groupName = name

            updateGroupUseCase(groupId, name).collect { result ->

                if (result.isSuccess) {

                    val updated = result.getOrThrow()

                    stateSubject.post(

                        ViewRenderState.Success(
                            GroupAction.Renamed(groupName)
                        )
                    )
                }

                // The exception type picks the error: NetworkUnavailableException gives
                // NetworkUnavailable, InvalidContentException gives ActionFailure, and anything
                // else gives GenericFailure.
                result.exceptionOrNull()?.let { throwable ->

                    when (throwable) {

                        is NetworkUnavailableException -> {

                            stateSubject.post(
                                ViewRenderState.Failure(GroupError.NetworkUnavailable)
                            )
                        }

                        is InvalidContentException -> {

                            stateSubject.post(
                                ViewRenderState.Failure(GroupError.ActionFailure)
                            )
                        }

                        else -> {

                            stateSubject.post(
                                ViewRenderState.Failure(GroupError.GenericFailure)
                            )
                        }
                    }
                }
            }
        }
    }
}
