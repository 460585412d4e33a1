/*
 * Backs a group-members screen whose group id comes from a Bundle. loadFromBundle must run first:
 * it stores the id that loadMembers and publishGroupId read, and starts the invite-URL collection.
 * It dismisses the screen when the id is absent or the URL fails to load. Results go out on
 * separate LiveEvents and DialogControllers rather than one render state.
 */
package leaderboard

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.ui.DialogController
import app.leaderboard.usecase.GetGroupInviteUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import kotlinx.coroutines.launch

class GroupMembersViewModel(
    private val groupInviteUrlUseCase: GetGroupInviteUseCase,
    private val getGroupMembersUseCase: GetGroupLeaderboardMembersUseCase
) : BaseViewModel() {

    val closeEvent by lazy { DialogController() }

    val inviteUrlSubject by lazy { LiveEvent<String>() }

    val groupIdSubject by lazy { LiveEvent<String>() }

    val membersSubject by lazy { LiveEvent<GroupLeaderboardMembersResponse>() }

    val errorEvent by lazy { DialogController() }
    /**
     * Set only by loadFromBundle; calling loadMembers or publishGroupId before a bundle with an id
     * has been loaded throws UninitializedPropertyAccessException.
     */
    private lateinit var mGroupId: String
    private fun dismissScreen() {
        dismiss()
    }

    // Returns the launched job, or Unit when the screen was dismissed instead
    fun loadFromBundle(bundle: Bundle?): Any {
        if (bundle != null) {
            // A null bundle, or a bundle without a "groupId" string, skips the launch and ends in
            // dismissScreen and a Unit return.
            val groupId = bundle.getString("groupId")
            if (groupId != null) {
                mGroupId = groupId
                return viewModelScope.launch {
                    groupInviteUrlUseCase(groupId).collect { inviteUrlResult ->
                        if (inviteUrlResult.isSuccess) {
                            val url = inviteUrlResult.getOrThrow()
                            inviteUrlSubject.post(url)
                        }
                        inviteUrlResult.exceptionOrNull()?.let {
                            dismissScreen()
                        }
                    }
                }
            } else dismissScreen()
        } else dismissScreen()
        return Unit
    }

    fun loadMembers() {

        viewModelScope.launch {
            getGroupMembersUseCase(mGroupId).collect { membersResult ->
                if (membersResult.isSuccess) {
                    val responseObj = membersResult.getOrThrow()

                    membersSubject.post(responseObj)
                }
                membersResult.exceptionOrNull()?.let {
                    // A members failure shows the error dialog but, unlike an invite failure,
                    // leaves the screen open.
                    errorEvent.show()
                }
            }
        }
    }

    fun publishGroupId() {
        groupIdSubject.post(mGroupId)
    }

    fun dismiss() {
        closeEvent.show()
    }
}
