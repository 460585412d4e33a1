/*
 * Handles management of a leaderboard group: loading its members and share link, renaming it,
 * deleting it and removing members. Each operation posts Loading to renderState, launches in
 * viewModelScope and collects a use-case flow with its own collector. Each collector turns a
 * Result into either a Success carrying a GroupAction or a Failure carrying a GroupError. Loading
 * is chained: the invite link is fetched only after the members result succeeds. Renaming reads
 * the shared mutable groupName and groupColorId, so groupColorId must be assigned before
 * renameGroup runs.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import app.deeplink.SessionTokenProvider
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.dto.leaderboard.GroupMember
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupRequest
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.sense.data.model.ViewRenderState
import app.constants.LiveEvent
import app.leaderboard.usecase.GetGroupInviteUseCase
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.leaderboard.usecase.DeleteGroupUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.RequestByPairUseCase
import app.leaderboard.usecase.UpdateGroupUseCase
import app.viewmodel.BaseViewModel

class GroupManageViewModel constructor(
    private val getGroupInviteUseCase: GetGroupInviteUseCase,
    private val getGroupMembersUseCase: GetGroupLeaderboardMembersUseCase,
    private val updateGroupNameUseCase: UpdateGroupUseCase,
    private val deleteGroupUseCase: DeleteGroupUseCase,
    private val removeGroupMemberUseCase: RequestByPairUseCase,
    private val authTokenProvider: SessionTokenProvider
) : BaseViewModel() {

    /**
     * Payloads delivered through ViewRenderState.Success so the view can tell which operation
     * finished.
     */
    sealed class GroupAction {
        class MembersLoaded(
            val token: String,
            val groupLeaderboardMembersResponse: GroupLeaderboardMembersResponse,
            val shareUrl: String,
        ) : GroupAction()

        class Renamed(val newName: String) : GroupAction()
        class MemberRemoved(val index: Int) : GroupAction()
        object Deleted : GroupAction()
        object Reset : GroupAction()
    }

    /**
     * Subclasses Throwable so each error can be carried by ViewRenderState.Failure; the cases are
     * singleton objects, so observers can match them by identity.
     */
    sealed class GroupError : Throwable() {
        object LoadFailure : GroupError()
        object ActionFailure : GroupError()
        object NetworkUnavailable : GroupError()
        object GenericFailure : GroupError()
    }

    /* ─────────────── 状态 & 数据 ─────────────── */

    val renderState by lazy { LiveEvent<ViewRenderState<GroupAction>>() }

    /** 群名称，更新群组时使用 */
    var groupName: String = ""

    /** 群颜色 ID，更新群组时使用 */
    var groupColorId: Int by Delegates.notNull()

    /* ─────── 业务流程 ─────── */

    /** 删除群组 */
    fun deleteGroup(groupId: String) {
        viewModelScope.launch {
            renderState.post(ViewRenderState.Loading)
            deleteGroupUseCase.deleteGroup(groupId).collect(DeleteGroupCollector())
        }
    }

    /** 修改群名称 */
    fun renameGroup(groupId: String) {
        // A blank name such as "  " returns before anything is posted, so the view does not even
        // see Loading.
        if (groupName.isBlank()) return
        viewModelScope.launch {
            renderState.post(ViewRenderState.Loading)
            // The name is trimmed before sending. groupColorId is read here, and Delegates.notNull
            // throws IllegalStateException inside the coroutine if it was never set.
            updateGroupNameUseCase.execute(
                Pair(groupId, UpdateGroupRequest(groupName.trim(), groupColorId))
            ).collect(UpdateGroupCollector(this@GroupManageViewModel))
        }
    }

    /** Renames the group to [name] (from GroupManageViewModel.kt). */
    fun renameGroup(groupId: String, name: String) {
        // Storing the name first matters because UpdateGroupCollector reports groupName back on
        // success.
        groupName = name
        renameGroup(groupId)
    }

    /** 移除指定成员 */
    fun removeMember(member: GroupMember, groupId: String, index: Int) {
        viewModelScope.launch {
            renderState.post(ViewRenderState.Loading)
            // Only the group id and member id are sent; index is not sent and goes only to the
            // collector, so the view can drop the row at that position.
            removeGroupMemberUseCase.execute(Pair(groupId, member.id))
                .collect(RemoveMemberCollector(index))
        }
    }

    /** 加载群成员列表及分享链接 */
    fun loadMembers(groupId: String) {
        viewModelScope.launch {
            renderState.post(ViewRenderState.Loading)
            // The use case is called through its invoke operator and yields a Result of the member
            // list.
            getGroupMembersUseCase(groupId)
                .collect(InviteLinkCollector(this@GroupManageViewModel, groupId))
        }
    }

    /**
     * Posting Reset lets the view clear the last action instead of reacting to it again.
     */
    fun resetState() {
        renderState.post(ViewRenderState.Success(GroupAction.Reset))
    }

    /* ══════════════════════════════════════════════════════════ */
    /* 内部 Collector                                             */
    /* ══════════════════════════════════════════════════════════ */

    /** 群成员加载结果收集器，成功后继续获取分享链接 */
    private class InviteLinkCollector(
        private val viewModel: GroupManageViewModel,
        private val groupId: String
    ) : FlowCollector<Result<GroupLeaderboardMembersResponse>> {
        /**
         * Nested rather than inner, so it takes the view model explicitly; as a nested class it
         * can still reach the private getGroupInviteUseCase.
         */
        override suspend fun emit(value: Result<GroupLeaderboardMembersResponse>) {
            // Collecting the invite flow suspends inside emit, so the members flow does not
            // continue until the link flow completes.
            value.onSuccess { response ->
                viewModel.getGroupInviteUseCase(groupId)
                    .collect(viewModel.MembersShareCollector(response))
            }
            value.onFailure {
                viewModel.renderState.post(ViewRenderState.Failure(GroupError.LoadFailure))
            }
        }
    }

    /** 群成员 + 分享链接加载结果收集器 */
    private inner class MembersShareCollector(
        private val response: GroupLeaderboardMembersResponse
    ) : FlowCollector<Result<String>> {
        override suspend fun emit(value: Result<String>) {
            if (value.isSuccess) {
                val res = value.getOrThrow()
                // Success is posted only when the members response has an owner; with a null owner
                // this emission posts nothing.
                if (response.owner != null) {
                    // The session token is fetched when the link arrives and is bundled with the
                    // members and share URL.
                    renderState.post(
                        ViewRenderState.Success(
                            GroupAction.MembersLoaded(
                                token = authTokenProvider.fetchToken(),
                                groupLeaderboardMembersResponse = response,
                                shareUrl = res
                            )
                        )
                    )
                }
            } else {
                renderState.post(ViewRenderState.Failure(GroupError.LoadFailure))
            }
        }
    }

    /** 修改群名称结果收集器 */
    private class UpdateGroupCollector(
        private val viewModel: GroupManageViewModel
    ) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            // The reported name is groupName as it is when the result arrives, trimmed again to
            // match what was sent.
            if (value.isSuccess) {
                viewModel.renderState.post(
                    ViewRenderState.Success(GroupAction.Renamed(viewModel.groupName.trim()))
                )
            }
            // isSuccess and isFailure are exclusive, so exactly one state is posted per emission.
            if (value.isFailure) {
                viewModel.renderState.post(ViewRenderState.Failure(GroupError.ActionFailure))
            }
        }
    }

    /** 删除群组结果收集器 */
    private inner class DeleteGroupCollector : FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            if (value.isSuccess) {
                renderState.post(ViewRenderState.Success(GroupAction.Deleted))
            }
            if (value.isFailure) {
                renderState.post(ViewRenderState.Failure(GroupError.GenericFailure))
            }
        }
    }

    /** 移除成员结果收集器 */
    private inner class RemoveMemberCollector(
        private val index: Int
    ) : FlowCollector<Result<Unit>> {
        override suspend fun emit(value: Result<Unit>) {
            if (value.isSuccess) {
                renderState.post(ViewRenderState.Success(GroupAction.MemberRemoved(index)))
            }
            // A successful Result has no exception, so this is skipped. A
            // NetworkUnavailableException maps to NetworkUnavailable, and every other exception
            // maps to GenericFailure.
            value.exceptionOrNull()?.let { exception ->
                when (exception) {
                    is NetworkUnavailableException -> renderState.post(
                        ViewRenderState.Failure(GroupError.NetworkUnavailable)
                    )
                    else -> renderState.post(ViewRenderState.Failure(GroupError.GenericFailure))
                }
            }
        }
    }
}
