/*
 * Loads a user's profile, insurance link status and leaderboards, and publishes the results to the
 * view through LiveEvent streams and DialogController signals. loadInsuranceStatus stores the link
 * flag in linkedPolicy, and refreshLeaderboards copies that flag onto every leaderboard it posts,
 * so the status should arrive before the refresh. A successful refresh hands the view callbacks:
 * the system leaderboard's callback fires a refresh signal, and each user leaderboard's callback
 * starts loadGroupMembers.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.dto.leaderboard.Leaderboard
import com.cyrano.sense.data.model.ParcelizedLeaderboard
import com.cyrano.sense.data.model.ViewRenderState
import app.ui.DialogController
import app.constants.LiveEvent
import app.insurance2.InsuranceConnectStatusLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.LeaderboardMapper
import app.profile.GetUserProfileUseCase
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.GetLeaderboardsUseCase
import app.viewmodel.BaseViewModel

class LeaderboardViewModel(
    private val leaderboardDataMapper: LeaderboardMapper,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getUserLeaderboardsUseCase: GetLeaderboardsUseCase,
    private val getGroupMembersUseCase: GetGroupLeaderboardMembersUseCase,
    private val insuranceLinkedStatusUseCase: InsuranceConnectStatusLoader
) : BaseViewModel() {

    /**
     * Holds the most recent link status. Leaderboards fetched before any status arrives carry
     * false.
     */
    var linkedPolicy: Boolean = false

    /**
     * Each signal is created lazily on first access, so the observing view and the code calling
     * show() share one instance.
     */
    val refreshSignal: DialogController by lazy { DialogController() }

    val profileSignal: DialogController by lazy { DialogController() }

    val leaderboardSelectSignal: DialogController by lazy { DialogController() }

    val userIdErrorSignal: DialogController by lazy { DialogController() }

    val userIdInput: LiveEvent<String> by lazy { LiveEvent<String>() }

    /**
     * The triple holds canCreateGroup, the system leaderboard with its refresh action, and the
     * user leaderboards with a per-item selection handler. The third part is null when the user
     * has no leaderboards.
     */
    val leaderboardsState: LiveEvent<ViewRenderState<Triple<Boolean, Pair<Leaderboard, () -> Unit>, Pair<List<ParcelizedLeaderboard>, (ParcelizedLeaderboard) -> Unit>?>>> by lazy {
        LiveEvent<ViewRenderState<Triple<Boolean, Pair<Leaderboard, () -> Unit>, Pair<List<ParcelizedLeaderboard>, (ParcelizedLeaderboard) -> Unit>?>>>()
    }

    val leaderboardsRefreshSignal: DialogController by lazy { DialogController() }

    val groupMembersState: LiveEvent<GroupLeaderboardMembersResponse> by lazy { LiveEvent<GroupLeaderboardMembersResponse>() }

    val membersRetrySignal: DialogController by lazy { DialogController() }

    val isLinkedState: LiveEvent<Boolean> by lazy { LiveEvent<Boolean>() }

    val linkedStatusState: LiveEvent<Boolean> by lazy { LiveEvent<Boolean>() }

    val leaderboardsRetrySignal: DialogController by lazy { DialogController() }

    /**
     * A blank id such as "  " shows the error signal without calling the use case. The launched
     * Job is returned to the caller.
     */
    fun loadUserProfile(userId: String) = viewModelScope.launch {
        if (userId.isBlank()) {
            userIdErrorSignal.show()
            return@launch
        }
        getUserProfileUseCase(userId).collect { result ->
            // A user without a public profile completes it first; its result then opens the group.
            if (result.isSuccess) {
                if (result.getOrThrow().user?.publicProfile == null) leaderboardSelectSignal.show() else onProfileLoaded()
            }
            // Both checks run on every emission, but a Result is either success or failure, so
            // only one branch acts.
            if (result.exceptionOrNull() != null) {
                userIdErrorSignal.show()
            }
        }
    }

    fun retryLeaderboards() {
        leaderboardsRetrySignal.show()
    }

    fun retryGroupMembers() {
        membersRetrySignal.show()
    }

    fun onProfileLoaded() {
        profileSignal.show()
    }

    fun requestRefresh() {
        refreshSignal.show()
    }

    /**
     * This function is private and is reached only through the selection handler posted in
     * leaderboardsState. It posts true to linkedStatusState before fetching, and
     * GroupLeaderboardCollector handles each member result.
     */
    private fun loadGroupMembers(leaderboard: ParcelizedLeaderboard) {
        viewModelScope.launch {
            linkedStatusState.post(true)
            getGroupMembersUseCase(leaderboard.id).collect(GroupLeaderboardCollector(this@LeaderboardViewModel))
        }
    }

    fun loadInsuranceStatus() {
        viewModelScope.launch {
            insuranceLinkedStatusUseCase.observeConnectStatus(Unit).collect { result ->
                if (result.isSuccess) {
                    val status = result.getOrThrow()
                    linkedPolicy = status.linked
                    isLinkedState.post(status.linked)
                }
                // On failure the flag is reset to false, so a failed lookup never keeps an earlier
                // true value.
                if (result.exceptionOrNull() != null) {
                    linkedPolicy = false
                    isLinkedState.post(false)
                }
            }
        }
    }

    fun refreshLeaderboards() = viewModelScope.launch {
        // Loading state is published on the main thread before fetching
        withContext(Dispatchers.Main) {
            leaderboardsState.post(ViewRenderState.Loading)
        }
        getUserLeaderboardsUseCase(Unit).collect { result ->
            if (result.isSuccess) {
                val response = result.getOrThrow()

                // Only the first system-generated leaderboard is used. A response without one is
                // posted as a failure.
                if (response.systemGenerated.isEmpty()) return@collect leaderboardsState.post(ViewRenderState.Failure(NoSuchElementException("No system-generated leaderboard")))
                // This mutates the response object in place before it is posted.
                response.systemGenerated[0].hasLinkedPolicy = linkedPolicy

                val systemData = Pair(response.systemGenerated[0]) { leaderboardsRefreshSignal.show() }

                val userGenerated = response.userGenerated
                // Null and empty lists both produce a null third element. For example, three user
                // leaderboards become three mapped items, and zero leaderboards become null.
                val userData = if (!userGenerated.isNullOrEmpty()) {
                    Pair(userGenerated.map {
                        it.hasLinkedPolicy = linkedPolicy
                        leaderboardDataMapper.map(it)
                    }) { lb: ParcelizedLeaderboard ->
                        loadGroupMembers(lb)
                    }
                } else null

                leaderboardsState.post(
                    ViewRenderState.Success(Triple(response.canCreateGroup, systemData, userData))
                )
            }
            // Failures from the use case are posted as a Failure state carrying the original
            // exception.
            result.exceptionOrNull()?.let {
                leaderboardsState.post(ViewRenderState.Failure(it))
            }
        }
    }
}
