/*
 * Backs a rewards wallet screen by mapping the rewards source's resource stream into sorted
 * WalletItem rows, while tracking loading and UI state. It also exposes dialog controllers that
 * clicks and a config check call show on. Refreshes are requested from the rewards source at
 * construction, on each immediate-fetch request, on swipe and on each view appearance. Every row
 * shares one WalletFlowController, which posts redeem data to redeemRewardEvents. On each
 * appearance and reconnect, the cashback-donation flag is resubscribed and decides between the
 * retry and cancel dialogs, and all subscriptions are held until onCleared.
 */
package com.cyrano.sense.rewards.viewmodels

import user.UserRepository
import analytics.AnalyticsEventsTracker
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.cyrano.sense.datarepository.local.preferences.PreferencesManager
import com.cyrano.sense.rewards.models.RedeemRewardData
import app.config.FeatureFlags
import connectivity.ConnectivityListener
import connectivity.ConnectivityMonitor
import app.time.TimeFormatter
import app.ui.DialogController
import app.constants.LiveEvent
import fetch.ImmediateFetchManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.rewards.model.WalletFlowController
import app.model.RewardStatus
import preferences.RewardsNotificationStore
import app.rewards2.RewardsSource
import app.glide.ResourceStatus
import timber.log.Timber
import app.viewstate.UiState
import uistate.UiStateModel
import app.rewards.model.WalletItem

class WalletFragmentViewModel(private val userRepository: UserRepository,
                              private val rewardsRepository: RewardsSource,
                              private val uiStateModel: UiStateModel,
                              private val rewardsInfoManager: RewardsNotificationStore,
                              internal val analyticsEventsTracker: AnalyticsEventsTracker,
                              private val preferencesManager: PreferencesManager,
                              private val dateTimeHelper: TimeFormatter,
                              immediateFetchManager: ImmediateFetchManager,
                              private val remoteConfigManager: FeatureFlags,
                              internal val connectivityManager: ConnectivityMonitor) : ViewModel(), LifecycleObserver, ConnectivityListener {

   /**
    * Holds the fetch-request subscription made in init; it is cleared in onCleared.
    */
   private val disposables = CompositeDisposable()
   /**
    * Holds the current cashback-flag subscription, which each observeRemoteConfig call replaces.
    */
   private var refreshDisposable: Disposable? = null

   /**
    * Each controller below is built on first access: redeemState and infoState come from the click
    * listeners, walletState from the row listener, retryState and cancelState from
    * observeRemoteConfig, and actionState from markAppRated.
    */
   val redeemState: DialogController by lazy {
      DialogController()
   }

   val infoState: DialogController by lazy {
      DialogController()
   }

   val walletState: DialogController by lazy {
      DialogController()
   }

   val cancelState: DialogController by lazy {
      DialogController()
   }

   val retryState: DialogController by lazy {
      DialogController()
   }

   val actionState: DialogController by lazy {
      DialogController()
   }

   val redeemRewardEvents = LiveEvent<RedeemRewardData>()

   private val connectivityFlow: MutableSharedFlow<Boolean> by lazy {
      MutableSharedFlow<Boolean>()
   }
   val connectivitySharedFlow: SharedFlow<Boolean> = connectivityFlow

   /**
    * Starts true, so the screen reads as loading until the walletItems mapping first sets the
    * value.
    */
   private val loadingStateData = MutableLiveData(true)
   val loadingState: LiveData<Boolean>
      get() = loadingStateData

   /**
    * A single instance is passed to every WalletItem; both redeem callbacks post the same data,
    * but only onRedeemPressed also sends analytics.
    */
   val walletItemListener: WalletFlowController = object : WalletFlowController {

      override fun onRedeemPressed(item: WalletItem) {
         redeemRewardEvents.post(RedeemRewardData(item.rewardId, item.rewardTypeId, item.rewardStatusId, item.trackingId))
         // For example, trackingId 3 gives "earned_reward3_redeem_pressed".
         analyticsEventsTracker.onMessage(String.format("earned_reward%d_redeem_pressed", item.trackingId))
      }

      override fun onRedeemRequested(item: WalletItem) {
         redeemRewardEvents.post(RedeemRewardData(item.rewardId, item.rewardTypeId, item.rewardStatusId, item.trackingId))
      }

      override fun onWalletStateRequested() {
         walletState.show()
      }
   }

   val walletItems: LiveData<List<Any>> = rewardsRepository.getRewards().map {
      val rewards = it.data
      // True only when the status is LOADING and data is already present, so LOADING with null
      // data gives false.
      loadingStateData.value = it.status === ResourceStatus.LOADING && rewards != null
      // Only a non-null empty list counts as empty; null data does not.
      uiStateModel.handleResource(resource = it, isEmpty = { rewards != null && rewards.isEmpty() })
      val items = ArrayList<Any>()
      var hasRewarded = false

      // With null data, this block is skipped and an empty list is emitted.
      rewards?.let { value ->

         // Newest earned rewards first
         items.addAll(value.asSequence().sortedWith(compareByDescending { reward -> reward.earnedDate }).map { reward ->

            if (reward.rewardStatusId === RewardStatus.REWARDED) {
               hasRewarded = true
            }

            // The name is passed only when there is no background image URL; otherwise it is "".
            // The date is expirationDate for an OPEN reward that has one, and statusDate in every
            // other case.
            WalletItem(
                    walletItemListener,
                    reward.rewardId,
                    reward.trackingId,
                    if (reward.backgroundImageUrl.isNullOrEmpty()) reward.name else "",
                    reward.value,
                    reward.backgroundImageUrl,
                    reward.color,
                    reward.earnedDate,
                    if (reward.rewardStatusId === RewardStatus.OPEN && reward.expirationDate != null) reward.expirationDate else reward.statusDate,
                    reward.rewardStatusId,
                    reward.rewardTypeId
            )
         })
      }
      return@map items
   }

   /** UI click callbacks **/

   val onRedeemClick = View.OnClickListener { redeemState.show() }

   val onInfoClick = View.OnClickListener { infoState.show() }

   val uiState: LiveData<UiState>
      get() = uiStateModel.state

   init {
      // Every fetch request forces a refresh; an error is logged and, as in RxJava, ends this
      // subscription.
      disposables.add(immediateFetchManager.fetchRequests().subscribe({ refresh(true) }, { Timber.e(it) }))
      // Forces one refresh at construction without waiting for a fetch request.
      refresh(true)
   }

   suspend fun onViewDidAppear() {
      analyticsEventsTracker.onMessage("earned_rewards_view_did_appear")
      // Clears the new-perk marker, asks for a non-forced refresh, then re-checks the flag so that
      // a dialog is shown on each appearance.
      rewardsInfoManager.setNewPerk(false)
      refresh(false)
      observeRemoteConfig()
   }

   private fun observeRemoteConfig() {
      // Disposing the earlier subscription first leaves at most one active subscription, even
      // though appearances and reconnects both call this.
      refreshDisposable?.let {
         it.dispose()
      }

      // The retry dialog is shown only when online and the remote flag is on
      refreshDisposable = remoteConfigManager.isCashbackDonationEnabled().subscribe({ isEnabled ->
         if (connectivityManager.isConnected() && isEnabled) {
            retryState.show()
         } else {
            // Being offline or having the flag off both lead here.
            cancelState.show()
         }
      }, {
         // On error, the failure is only logged and neither dialog is shown.
         Timber.d(it)
      })
   }

   override fun onConnectivityChanged(connected: Boolean) {
      // Only a reconnection triggers a re-check; losing the connection does nothing here.
      if(connected)  {
         observeRemoteConfig()
      }
   }

   override fun onCleared() {
      // refreshDisposable is not in this composite, so it is disposed separately.
      disposables.clear()
      refreshDisposable?.dispose()
      super.onCleared()
   }

   internal fun refresh(force: Boolean) {
      // force passes through unchanged: it is true from construction, fetch requests and swipe,
      // and false from onViewDidAppear.
      rewardsRepository.setLoading(force)
   }

   fun markAppRated() {
      // The rated flag is stored before actionState is shown.
      preferencesManager.isAppRated = true
      actionState.show()
   }

   fun onSwipeToRefresh() {
      refresh(true)
   }

   private companion object
}
