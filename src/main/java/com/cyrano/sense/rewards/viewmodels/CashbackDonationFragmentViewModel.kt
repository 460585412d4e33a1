/*
 * Drives a cashback donation screen: click listeners show dialogs, and donate sends a donation
 * request through the use case and reports the outcome as view states. All state changes go
 * through the view-state handler, which init starts in LoadingEvent and which the UI reads as
 * viewStateFlow. A donation renders LoadingAction first. Success renders LoadingEvent again and
 * shows the success dialog. Failure renders an Error and asks the snackbar view model for
 * secondary navigation.
 */
package com.cyrano.sense.rewards.viewmodels

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventsTracker
import app.ui.DialogController
import app.reward2.CashbackDonationUseCase
import uistate.UiStateModel
import app.viewmodel.ObservableViewModel
import app.viewmodel.SnackbarViewModel
import app.viewstate.UiState
import app.viewstate.ViewState
import app.viewstate.ViewStateHandler
import com.cyrano.core.data.model.dto.reward.CashbackDonationRequest
import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.sense.rewards.models.RedeemRewardData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CashbackDonationFragmentViewModel constructor(
    private val uiStateModel: UiStateModel,
    private val cashbackDonationUseCase: CashbackDonationUseCase,
    private val viewStateHandler: ViewStateHandler,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val snackbarViewModel: SnackbarViewModel
) : ObservableViewModel(), LifecycleObserver {

    val closeDialog: DialogController by lazy { DialogController() }

    val backDialog: DialogController by lazy { DialogController() }

    val successDialog: DialogController by lazy { DialogController() }

    val helpDialog: DialogController by lazy { DialogController() }

    val rewardsDialog: DialogController by lazy { DialogController() }

    /**
     * The handler's state is read on first access, and init has always run by then, so the flow
     * starts from the initialized handler.
     */
    val viewStateFlow: StateFlow<UiState> by lazy {
        viewStateHandler.state
    }

    val onCloseClickListener: View.OnClickListener = View.OnClickListener { closeDialog.show() }

    val onBackClickListener: View.OnClickListener = View.OnClickListener { backDialog.show() }

    val onRewardsClickListener: View.OnClickListener = View.OnClickListener { rewardsDialog.show() }

    /**
     * Unlike the other listeners, this one shows no dialog and only records an analytics message.
     */
    val onThriveYouthClickListener: View.OnClickListener = View.OnClickListener {
        analyticsEventsTracker.onMessage("ux_thriveyouth")
    }

    val onHelpClickListener: View.OnClickListener = View.OnClickListener { helpDialog.show() }


    /**
     * keepContentOnError = false is passed with LoadingEvent as the starting state.
     */
    init {
        viewStateHandler.initialize(
            keepContentOnError = false,
            viewState = ViewState.LoadingEvent
        )
    }

    fun donate(
        redeemRewardData: RedeemRewardData
    ) {
        showLoading()

        // The amount is fixed at 2.0, and only the reward id comes from redeemRewardData, paired
        // with this request.
        val request = CashbackDonationRequest(2.0)

        // Collection is tied to viewModelScope and stops when the ViewModel is cleared. Each
        // emitted Result is handled, so several emissions give several dialogs or errors.
        viewModelScope.launch {
            cashbackDonationUseCase.fetchCashbackDonation(amount = Pair(redeemRewardData.rewardId, request))
                .collect(object :
                    FlowCollector<Result<CashbackDonationResponse>> {
                    override suspend fun emit(value: Result<CashbackDonationResponse>) {
                        value.onSuccess {
                            // This replaces the LoadingAction shown at the start of donate with
                            // the same LoadingEvent that init set.
                            resetViewState()
                            Timber.d(it.status.toString())
                            successDialog.show()
                        }
                        value.onFailure {
                            // The throwable is wrapped in the Error state before snackbar
                            // navigation, so the view receives the failure cause.
                            updateState(ViewState.Error(it))
                            snackbarViewModel.navigateToSecondary()
                            Timber.d(it.toString())
                        }
                    }
                })
        }
    }


    private fun updateState(state: ViewState) {
        viewStateHandler.render(state)
    }

    private fun showLoading() {
        viewStateHandler.render(ViewState.LoadingAction)
    }

    private fun resetViewState() {
        viewStateHandler.render(ViewState.LoadingEvent)
    }
}
