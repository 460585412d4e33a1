/*
 * Creates a group leaderboard from a typed name and a chosen color. loadGroupColors fetches the
 * colors, preselects one and publishes them, updateGroupName and selectGroupColor record the
 * user's input, and createGroup validates that input and sends the request. Both loaders report
 * through the shared renderStateEvent: first Loading, then Success with a ColorsOutput or
 * InviteOutput, or Failure. createGroup fails until colors have loaded or one has been selected.
 */
package leaderboard

import androidx.lifecycle.viewModelScope
import app.constants.LiveEvent
import app.ui.DialogController
import app.group.create.CreateGroupFragment.Output
import app.group.create.CreateGroupFragment.Output.ColorsOutput
import app.group.create.CreateGroupFragment.Output.InviteOutput
import app.leaderboard.usecase.CreateGroupLeaderboardUseCase
import app.leaderboard.usecase.GetGroupColorsUseCase
import app.viewmodel.BaseViewModel
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupRequest
import com.cyrano.core.data.model.dto.leaderboard.GroupColor
import com.cyrano.core.data.model.exception.InvalidContentException
import com.cyrano.sense.data.model.ViewRenderState
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateGroupViewModel(
    private val createGroupLeaderboardUseCase: CreateGroupLeaderboardUseCase,
    private val getGroupColorsUseCase: GetGroupColorsUseCase,
) : BaseViewModel() {

    /**
     * Stays null until loadGroupColors succeeds or selectGroupColor is called, and createGroup
     * fails while it is null.
     */
    private var selectedGroupColor: GroupColor? = null

    /**
     * Each assignment, even of an unchanged value, pushes whether the untrimmed name is non-empty,
     * so a name of only spaces counts as valid. The initial empty value pushes nothing.
     */
    private var groupName: String by Delegates.observable("") { _, _, newValue ->
        validityEvent.value = newValue.isNotEmpty()
    }

    val validityEvent: LiveEvent<Boolean> by lazy { LiveEvent() }

    val renderStateEvent: LiveEvent<ViewRenderState<Output>> by lazy { LiveEvent() }

    val navigationEvent: DialogController by lazy { DialogController() }

    fun createGroup() = viewModelScope.launch {
        withContext(Dispatchers.Main) {
            renderStateEvent.value = ViewRenderState.Loading
        }

        // Both checks are evaluated. An empty name or a missing color yields a Failure with an
        // IllegalStateException, and no request is sent.
        if ((groupName.isEmpty()).or(selectedGroupColor == null)) {
            renderStateEvent.value = ViewRenderState.Failure(IllegalStateException())
            return@launch
        }

        val request = CreateGroupRequest(
            name = groupName.trim(),
            colorId = selectedGroupColor!!.id
        )
        createGroupLeaderboardUseCase.createGroup(request).collect {
            it
                .onSuccess { response ->
                    response.id?.let { groupId ->
                        val invitationOutput = InviteOutput(groupId)
                        renderStateEvent.value = ViewRenderState.Success(invitationOutput)
                    }
                }
                .onFailure { throwable ->
                    if (throwable is InvalidContentException) {
                        navigationEvent.show()
                    } else {
                        renderStateEvent.value = ViewRenderState.Failure(throwable)
                    }
                }
        }
    }

    fun loadGroupColors() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                renderStateEvent.value = ViewRenderState.Loading
            }

            // Every successful emission reruns the preselection, which overwrites any color the
            // user has already selected.
            getGroupColorsUseCase(Unit).collect {
                it
                    .onSuccess { response ->
                        // Preselect the color with id 2, falling back to the first one
                        selectedGroupColor = response.groupColors.find { groupColor ->
                            groupColor.id == 2
                        } ?: response.groupColors[0]

                        val colorsOutput = ColorsOutput(response.groupColors)
                        renderStateEvent.value = ViewRenderState.Success(colorsOutput)
                    }
                    .onFailure { throwable ->
                        renderStateEvent.value = ViewRenderState.Failure(throwable)
                    }
            }
        }
    }

    fun selectGroupColor(groupColorSelected: GroupColor) {
        selectedGroupColor = groupColorSelected
    }

    fun updateGroupName(groupNameStr: String) {
        groupName = groupNameStr
    }

}
