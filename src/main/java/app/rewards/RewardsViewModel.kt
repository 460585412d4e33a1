/*
 * Drives the reward redeem screen. setRedeemReward stores a refresh flag and then reward data,
 * which makes rewardViewState pick a view state from the reward's status and type. For open or
 * redeemed rewards it also loads the reward from the repository. Loading and completion go through
 * the UI state model, and each loaded resource is reduced to days left and security answer. Click
 * listeners open the copy, redeem and success dialogs and log a copy analytics event.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import analytics.AnalyticsEventsTracker

import app.glide.Resource
import app.model.EarnedRewardType
import app.model.RedeemReward
import app.model.RedeemRewardViewData
import app.model.RewardStatus
import app.rewards2.RewardsSource

import com.cyrano.sense.rewards.models.RedeemRewardData

import app.viewstate.UiState

import app.ui.DialogController

import uistate.UiStateModel

import app.rewards.model.WalletFlowController

@StabilityInferred(parameters = 0)
class RewardsViewModel(
    private val rewardsRepository: app.rewards2.RewardsSource,
    private val uiStateModel: UiStateModel,
    private val analyticsEventsTracker: AnalyticsEventsTracker
) : ViewModel() {

    enum class ViewState {
        REDEEM_GIFT_CARD, REDEEM_E_TRANSFER, REWARDED, EXPIRED
    }

    private var walletItemListener: WalletFlowController? = null

    private val redeemRewardData = MutableLiveData<RedeemRewardData>()
    /**
     * Starts at REWARDED, so redeemStatusCode reads 2 before any data is set.
     */
    private val redeemViewState = MutableLiveData(ViewState.REWARDED)
    private val refreshFlag = MutableLiveData<Boolean>()

    /**
     * Each dialog controller is created on first access and then reused.
     */
    val copyDialog by lazy { DialogController() }
    val redeemDialog by lazy { DialogController() }
    val successDialog by lazy { DialogController() }

    /**
     * A new source is chosen on each data assignment; expired and rewarded rewards get an already
     * successful empty result with no repository call.
     */
    val rewardViewState: LiveData<RedeemRewardViewData> = redeemRewardData.switchMap { data ->
        var refresh = false

        val result: LiveData<Resource<RedeemReward>> = when (data.rewardRewardStatusId) {
            RewardStatus.EXPIRED -> {
                redeemViewState.postValue(ViewState.EXPIRED)
                MutableLiveData(Resource.success(RedeemReward()))
            }

            RewardStatus.REWARDED -> {
                redeemViewState.postValue(ViewState.REWARDED)
                MutableLiveData(Resource.success(RedeemReward()))
            }

            RewardStatus.OPEN, RewardStatus.REDEEMED -> {
                // refresh is true only for OPEN, and is later passed to setLoading on both loading
                // and completion.
                refresh = data.rewardRewardStatusId == RewardStatus.OPEN

                val viewState = when (data.rewardTypeId) {
                    EarnedRewardType.GIFT_CARD -> ViewState.REDEEM_GIFT_CARD
                    EarnedRewardType.ETRANSFER -> ViewState.REDEEM_E_TRANSFER
                }

                // postValue applies the state asynchronously on the main thread, so
                // redeemStatusCode changes after this switch has returned.
                redeemViewState.postValue(viewState)

                // refreshFlag is read here at the moment the switch runs. setRedeemReward assigns
                // the flag before the data, so this reads the flag of the same call.
                if (refreshFlag.value == true) {
                    rewardsRepository.getRewardsByCategory(
                        data.rewardId,
                        refreshFlag.value == true
                    )

                } else {
                    // Without a refresh request, the second argument is true only for REDEEMED
                    // rewards; with one, it is true for both statuses.
                    rewardsRepository.getRewardsByCategory(
                        data.rewardId,
                        data.rewardRewardStatusId == RewardStatus.REDEEMED
                    )
                }
            }
        }

        result.map { resource ->

            uiStateModel.handleResource(
                resource,
                onLoading = { rewardsRepository.setLoading(refresh) },
                onCompleted = {
                    rewardsRepository.setLoading(refresh)
                }
            )

            // A resource without data, such as one still loading, maps to a default
            // RedeemRewardViewData.
            resource.data?.let {
                RedeemRewardViewData(
                    it.daysLeft,
                    it.securityAnswer
                )
            } ?: RedeemRewardViewData()

        }
    }

    val onCopyClickListener = View.OnClickListener { view -> onCopyClick(view) }

    val onCloseClickListener = View.OnClickListener { view -> onCloseClick(view) }

    val onRedeemClickListener = View.OnClickListener { view -> onRedeemDismiss(view) }

    val uiState: LiveData<UiState> get() = uiStateModel.uiState

    /**
     * Ordinals are REDEEM_GIFT_CARD 0, REDEEM_E_TRANSFER 1, REWARDED 2 and EXPIRED 3, so
     * reordering the enum changes these codes. Each read builds a new mapped LiveData.
     */
    val redeemStatusCode: LiveData<Int> get() = redeemViewState.map { it.ordinal }

    fun setWalletItemClickListener(onWalletItemClickListener: WalletFlowController) {
        this.walletItemListener = onWalletItemClickListener
    }

    /**
     * The flag must be set before the data, because assigning the data triggers the switchMap
     * above right away.
     */
    fun setRedeemReward(redeemRewardData: RedeemRewardData, refresh: Boolean) {
        refreshFlag.value = refresh
        this.redeemRewardData.value = redeemRewardData
    }

    private fun onCopyClick(view: View) {
        copyDialog.show()
        // With trackingId 7 the event is earned_reward7_copy_answer_pressed; with no data set, 0
        // is used.
        analyticsEventsTracker.onMessage(String.format(
            "earned_reward%d_copy_answer_pressed",
            redeemRewardData.value?.trackingId ?: 0))
    }

    private fun onCloseClick(view: View) {
        redeemDialog.show()
        showSuccessDialogIfRedeemed()
    }

    private fun onRedeemDismiss(view: View) {
        redeemDialog.show()
        showSuccessDialogIfRedeemed()
    }

    /**
     * The success dialog follows the redeem dialog only when the current data is OPEN or REDEEMED;
     * with no data, neither comparison matches.
     */
    private fun showSuccessDialogIfRedeemed() {
        if (redeemRewardData.value?.rewardRewardStatusId == RewardStatus.OPEN
            || redeemRewardData.value?.rewardRewardStatusId == RewardStatus.REDEEMED
        ) {
            successDialog.show()
        }
    }
}
