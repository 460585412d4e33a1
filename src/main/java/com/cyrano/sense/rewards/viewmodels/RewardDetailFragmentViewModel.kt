/*
 * Holds the state behind a reward detail screen: a view state that starts at LOADING, a UI state
 * read from uiStateModel, and dialog controllers for closing and navigation. The close click and
 * back press both dismiss closeHandler. loadRewardDetail combines a reward-progress flow with an
 * insurance-link flow and passes each paired result to a RewardProgressCollector with the mapped
 * type and deep-link flag.
 */
package com.cyrano.sense.rewards.viewmodels

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.DialogController
import app.constants.LiveEvent
import app.insurance2.InsuranceConnectStatusLoader
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import mapper.RewardTypeMapper
import app.model.RewardDetailContent
import app.reward2.RewardProgressUseCase
import app.reward2.RewardRepositoryHolder
import app.viewstate.UiState
import uistate.UiStateModel
import user.UserRepository
import app.viewmodel.BaseViewModel

class RewardDetailFragmentViewModel(
    private val appContext: Context,
    private val getRewardsDetailUseCase: RewardRepositoryHolder,
    internal val getRewardsProgressUseCase: RewardProgressUseCase,
    internal val getInsuranceLinkedStatusUseCase: InsuranceConnectStatusLoader,
    internal val uiStateModel: UiStateModel,
    private val userRepository: UserRepository,
    private val rewardTypeMapper: RewardTypeMapper,
) : BaseViewModel(), LifecycleObserver {

    val closeHandler by lazy { DialogController() }

    val navigationHandler by lazy { DialogController() }

    /**
     * Written through value by the state actions in this package, so those writes must run on the
     * main thread.
     */
    val viewState = MutableLiveData(UiState.LOADING)

    val uiStateLiveData: LiveData<UiState>
        get() = uiStateModel.getLiveData()

    val onCloseClickListener: View.OnClickListener = View.OnClickListener {
        closeHandler.dismiss()
    }

    /**
     * Returns true so the caller treats the back press as handled after dismissing.
     */
    fun onBackPressed(): Boolean {
        closeHandler.dismiss()
        return true
    }

    val eventChannel by lazy { LiveEvent<RewardDetailContent>() }

    fun loadRewardDetail(
        rewardId: Int,
        rewardType: String,
        isFromDeepLink: Boolean
    ) {
        val type = rewardTypeMapper.map(rewardType)
        // Runs in viewModelScope, so collection is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // zip pairs the n-th progress result with the n-th link status and stops when either
            // flow ends; one progress emission with three status emissions yields one pair.
            getRewardsProgressUseCase.fetchRewardProgress(rewardId)
                .zip(getInsuranceLinkedStatusUseCase.observeConnectStatus(Unit)) { rewardResult, linkedResult ->
                    // If either result failed, fall back to no progress and not linked.
                    if (rewardResult.isSuccess && linkedResult.isSuccess) {
                        // getOrThrow cannot throw here because both results were checked as
                        // successes above.
                        rewardResult.getOrNull() to linkedResult.getOrThrow().linked
                    } else {
                        null to false
                    }
                }
                .collect(
                    RewardProgressCollector(
                        viewModel = this@RewardDetailFragmentViewModel,
                        rewardType = type,
                        showProgressValue = isFromDeepLink
                    )
                )
        }
    }

    private companion object
}
