/*
 * Holds the selected tab of the leaderboard screen and drives group actions for it. As a TabLayout
 * listener it records the index of each selected tab, and as a lifecycle observer it sets tab 0 on
 * ON_CREATE if no tab is stored yet. The group-member fetch and group leave each run a use case in
 * viewModelScope and collect its results. Successes go to a LiveEvent or to the leave dialog
 * controller, and failures go to the error dialog controller.
 */
package com.cyrano.sense.presentation.feature.leaderboard.viewmodels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import app.ui.DialogController
import app.constants.LiveEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import leaderboard.LeaderboardData
import app.leaderboard.usecase.GetGroupLeaderboardMembersUseCase
import app.leaderboard.usecase.RequestByIdUseCase
import app.viewmodel.BaseViewModel
import widget.LeaderboardTabView

class LeaderboardFragmentViewModel(
    private val leaveGroupUseCase: RequestByIdUseCase,
    private val getGroupMembersUseCase: GetGroupLeaderboardMembersUseCase
) : BaseViewModel(), LifecycleObserver, TabLayout.OnTabSelectedListener {

    private val tabState = MutableLiveData<LeaderboardData>()
    /**
     * The controllers and the LiveEvent are created on first access through their getters. Leave
     * success and error use separate instances.
     */
    private val leaveSuccessEvent = lazy { DialogController() }
    private val errorEvent = lazy { DialogController() }
    private val membersHolder = lazy { LiveEvent<GroupLeaderboardMembersResponse>() }
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The default is applied only while the state is empty, so a tab already chosen survives a
        // new ON_CREATE on the same view model.
        tabState.value ?: run {
            tabState.value = LeaderboardData(selectedTab = 0)
        }
    }

    fun getLeaveSuccessEvent(): DialogController {
        return leaveSuccessEvent.value
    }

    fun getMembersHolder(): LiveEvent<GroupLeaderboardMembersResponse> = membersHolder.value

    fun getErrorEvent(): DialogController = errorEvent.value

    fun getTabState(): LiveData<LeaderboardData> = tabState

    fun signalLeaveSuccess() {
        getLeaveSuccessEvent().show()
    }

    fun fetchGroupMembers(membersResponse: GroupLeaderboardMembersResponse) {
        viewModelScope.launch {
            // Each emitted result is handled on its own. A success posts its payload, a failure
            // shows the error dialog, and collection continues until the flow ends or
            // viewModelScope is cancelled.
            getGroupMembersUseCase(membersResponse.groupId).collect { x ->
                if (x.isSuccess) getMembersHolder().post(x.getOrThrow())
                if (x.exceptionOrNull() != null) getErrorEvent().show()
            }
        }
    }

    fun leaveGroup(groupId: String) {
        viewModelScope.launch {
            leaveGroupUseCase.execute(groupId).collect { x ->
                if (x.isSuccess) getLeaveSuccessEvent().show()
                if (x.exceptionOrNull() != null) getErrorEvent().show()
            }
        }
    }

    /**
     * Tapping the current tab again changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // A null tab leaves the stored selection unchanged.
            tabState.value = LeaderboardData(it.position)
        }
    }

    /**
     * Only a LeaderboardTabView custom view is un-highlighted here; any other custom view, or
     * none, is ignored.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? LeaderboardTabView)?.setTabSelected(isSelected = false)
    }

}
