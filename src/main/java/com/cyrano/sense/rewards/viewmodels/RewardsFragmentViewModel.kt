/*
 * Turns the rewards repository's pair of partner and link resources into a flat list of rows for
 * the rewards screen, and exposes the dialog and navigation triggers the view reacts to. Each
 * emission read through rewardsListData runs buildRewardsList. That call also sets the loading
 * flag and UI state, and starts a coroutine that later inserts or removes the top clickable row in
 * that same list and fires refreshAction. Every refresh goes through rewardsRepository.setLoading,
 * called from init, fetch requests, resume, focus, swipe and a granted phone permission. After
 * resume and focus, the router's pending target is read to open a perk detail or the wallet.
 */
package com.cyrano.sense.rewards.viewmodels

import android.Manifest
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cyrano.core.data.model.dto.reward.PerkCategory
import com.cyrano.core.data.model.dto.reward.RewardType
import com.cyrano.sense.rewards.models.RewardDetailHeaderViewData
import app.ui.DialogController
import app.constants.LiveEvent
import fetch.ImmediateFetchManager
import app.insurance2.InsuranceConnectStatusLoader
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.rewards.model.CopyCodeListener
import app.rewards.model.RewardDetailListener
import app.model.RewardLink
import app.model.RewardPartner
import app.di.singleton.Router
import app.permission.PermissionHelper
import app.glide.Resource
import app.glide.ResourceStatus
import rewardactions.RewardDetailArgs
import rewardactions.RewardsInfo
import app.rewards.model.ButtonItem
import app.rewards.model.ClickableItem
import app.rewards.model.RewardItem
import app.rewards.model.SubtitleItem
import app.rewards2.RewardsSource
import uistate.UiStateModel
import timber.log.Timber
import app.viewstate.UiState
import user.UserRepository
import app.time.StringUtils
import app.viewmodel.BaseViewModel

/**
 * Also a LifecycleObserver, so onResume runs when the observed owner reaches ON_RESUME; the fetch
 * subscription made in init lasts until onCleared.
 */
class RewardsFragmentViewModel(
    private val rewardsRepository: RewardsSource,
    private val uiStateModel: UiStateModel,
    private val navigationRouter: Router,
    immediateFetchManager: ImmediateFetchManager,
    private val permissionsManager: PermissionHelper,
    private val userRepository: UserRepository,
    private val insuranceLinkedStatusUseCase: InsuranceConnectStatusLoader
) : BaseViewModel(), LifecycleObserver {

    /**
     * Holds the fetch-request subscription from init; cleared in onCleared.
     */
    private var disposables = CompositeDisposable()

    /**
     * Last insurance linked value seen by updateLinkedStatus and read through isLinked; false
     * until the first result arrives.
     */
    private var linked = false

    /**
     * Only the collector for the latest built list is kept, because observeInsuranceLinkedStatus
     * cancels the previous job first.
     */
    private var insuranceStatusJob: Job? = null

    /**
     * Each emission from getRewardsList is rebuilt into a new list, so row order and the extra
     * rows are decided in buildRewardsList.
     */
    val rewardsListData: LiveData<List<Any>> =
        rewardsRepository.getRewardsList().map {
            buildRewardsList(it)
        }

    /**
     * True only while a load runs and partner data is already present; starts false.
     */
    private val loading = MutableLiveData(false)

    val loadingState: LiveData<Boolean>
        get() = loading

    /**
     * Posted from a row tap with full header data, and from pending navigation with only the perk
     * id.
     */
    val openDetailAction = LiveEvent<RewardDetailArgs>()
    val openUrlAction: LiveEvent<RewardsInfo> by lazy {
        LiveEvent<RewardsInfo>()
    }
    val backAction: DialogController by lazy {
        DialogController()
    }

    val permissionAction: DialogController by lazy {
        DialogController()
    }
    val sectionAction: DialogController by lazy {
        DialogController()
    }

    val walletAction: DialogController by lazy {
        DialogController()
    }
    val cashbackAction: DialogController by lazy {
        DialogController()
    }
    val reviewAction: DialogController by lazy {
        DialogController()
    }
    val infoAction: DialogController by lazy {
        DialogController()
    }
    val supportAction: DialogController by lazy {
        DialogController()
    }
    /**
     * Shown after every insurance status change, so the view can redraw the already emitted list
     * that was changed in place.
     */
    val refreshAction: DialogController by lazy {
        DialogController()
    }
    /**
     * Runs onChatbotIconClick inside viewModelScope, so the work is tied to this ViewModel's
     * lifetime.
     */
    val chatbotClickListener: View.OnClickListener = View.OnClickListener {
        viewModelScope.launch {
            onChatbotIconClick()
        }
    }
    val walletClickListener: View.OnClickListener = View.OnClickListener {
        walletAction.show()
    }
    private val sectionClickListener: View.OnClickListener = View.OnClickListener {
        sectionAction.show()
    }
    /**
     * Backs the ClickableItem row; contains and remove in updateLinkedStatus match rows built with
     * this same listener instance.
     */
    private val infoClickListener: View.OnClickListener = View.OnClickListener {
        supportAction.show()
    }
    /**
     * Copies the tapped row's fields into header data for the detail screen; hasBackground is
     * always false on this path.
     */
    private val rewardItemListener = object : RewardDetailListener {
        override fun onRewardItemClick(rewardItem: RewardItem, rewardItemView: View) {
            openDetailAction.post(
                RewardDetailArgs(
                    perkId = rewardItem.rewardId,
                    view = rewardItemView,
                    headerData = RewardDetailHeaderViewData(
                        name = rewardItem.name,
                        description = rewardItem.description,
                        backgroundImageUrl = rewardItem.backgroundImageUrl,
                        hasBackground = false,
                        logoUrl = rewardItem.logoUrl
                    ),
                    rewardType = rewardItem.rewardType
                )
            )
        }
    }
    /**
     * Only the url is forwarded; itemView is not used.
     */
    private val urlListener = object : CopyCodeListener {
        override fun onCopyCode(url: String, itemView: View) {
            openUrlAction.post(RewardsInfo(url))
        }
    }

    val uiState: LiveData<UiState>
        get() = uiStateModel.observeState()

    val isLinked: Boolean
        get() = linked

    /**
     * Every fetch request triggers a silent refresh; a stream error is only logged, and under
     * RxJava it also ends this subscription.
     */
    init {
        disposables.add(
            immediateFetchManager.fetchRequests().subscribe(
                { refresh(true) },
                { Timber.e(it) }
            )
        )
        // Initial silent load when the ViewModel is created.
        refresh(silentRefresh = true)
    }

    /**
     * Consumes the router's pending target once the screen is active, turning it into a detail or
     * wallet request.
     */
    private fun handlePendingNavigation() {
        val target = navigationRouter.pendingTarget()

        // Worked cases: REWARDS with a bundle holding extra_perk_id 42 opens the detail for perk
        // 42 and clears the bundle; REWARDS with a null bundle does nothing and leaves the router
        // untouched; any other target except WALLET stays pending.
        when (target.first) {
            Router.TargetScreen.REWARDS -> {
                val extras = target.second
                if (extras != null) {
                    if (extras.containsKey("extra_perk_id")) {
                        val perkId = extras.getInt("extra_perk_id")
                        openDetailAction.post(RewardDetailArgs(perkId = perkId))
                    }
                    // Cleared even when the bundle lacks the perk id, so the same bundle is not
                    // read again on the next resume.
                    navigationRouter.clearBundle()
                }
            }

            Router.TargetScreen.WALLET -> {
                walletAction.show()
                navigationRouter.clearBundle()
            }
            else -> { /* Ignore */
            }
        }
    }

    /**
     * Builds rows in a fixed order: button if needed, subtitle, cashback rewards, other rewards.
     * The clickable row may later be inserted at index 0.
     */
    private fun buildRewardsList(resource: Pair<Resource<List<RewardPartner>>, Resource<RewardLink>>): MutableList<Any> {
        val status = resource.first.status
        val rewards = resource.first.data
        val links = resource.second.data

        // LOADING with cached partners gives true; LOADING on a first load with null data gives
        // false, which leaves the empty case to uiStateModel.
        loading.value = status == ResourceStatus.LOADING && rewards != null
        // The lambda tells uiStateModel whether the result counts as empty, meaning null or no
        // partners.
        uiStateModel.update(resource.first, { rewards.isNullOrEmpty() })
        val items = mutableListOf<Any>()

        // The job keeps a reference to this list and edits it after it has been returned, so the
        // clickable row appears asynchronously.
        observeInsuranceLinkedStatus(items)

        // The button row appears only when the user has a phone number and READ_PHONE_STATE is not
        // yet granted; after a grant, the refresh in onPhonePermissionRequest rebuilds the list
        // without it.
        if (StringUtils.isNullOrEmpty(userRepository.currentUser().getPhone())
            .not() && permissionsManager.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
                .not()
        ) {
            items.add(ButtonItem(sectionClickListener))
        }

        // Uses the first link's url; with no links, an empty url list or a null RewardLink, the
        // subtitle gets an empty string.
        val pageLink = links?.urls?.getOrNull(0)?.url ?: ""

        items.add(SubtitleItem(pageLink, urlListener))

        // InsuranceCashback rewards from all partners come first, in partner order, ahead of every
        // other reward type.
        rewards.orEmpty()
            .flatMap { partner ->
                partner.rewards.filter { reward ->
                    reward.rewardType.equals(PerkCategory.InsuranceCashback.toString())
                }
                    .map { reward ->
                        RewardItem(
                            rewardId = reward.id,
                            partnerId = partner.partnerId,
                            rewardType = reward.rewardType,
                            name = reward.name,
                            description = reward.description,
                            backgroundImageUrl = reward.backgroundImageUrl,
                            backgroundColor = partner.backgroundColor,
                            onRewardItemClickListener = rewardItemListener,
                            logoUrl = reward.logoUrl
                        )
                    }
            }
            .forEach { rewardItem ->
                items.add(rewardItem)
            }

        // Second pass adds all other rewards grouped by partner; a reward whose type is
        // RewardType.Unknown is dropped instead of shown.
        rewards.orEmpty()
            .forEach { partner ->
                var showToast = false
                partner.rewards.filterNot { reward ->
                    reward.rewardType.equals(PerkCategory.InsuranceCashback.toString())
                }
                    .forEach { reward ->
                        if (reward.rewardType is RewardType.Unknown) {
                            showToast = true
                        } else {
                            items.add(
                                RewardItem(
                                    rewardId = reward.id,
                                    partnerId = partner.partnerId,
                                    rewardType = reward.rewardType,
                                    name = reward.name,
                                    description = reward.description,
                                    backgroundImageUrl = reward.backgroundImageUrl,
                                    backgroundColor = partner.backgroundColor,
                                    onRewardItemClickListener = rewardItemListener,
                                    logoUrl = reward.logoUrl
                                )
                            )
                        }
                    }

                // Checked after each partner's rewards are scanned and only on SUCCESS, so loading
                // or error data never triggers it; each partner with an unknown reward requests
                // the dialog again.
                if (showToast && (status == ResourceStatus.SUCCESS)) {
                    reviewAction.show()
                }
            }

        return items
    }

    /**
     * The collector runs until the next buildRewardsList cancels it or viewModelScope ends; a
     * failure result counts as not linked.
     */
    private fun observeInsuranceLinkedStatus(items: MutableList<Any>) {
        insuranceStatusJob?.cancel()
        insuranceStatusJob = viewModelScope.launch {
            insuranceLinkedStatusUseCase.observeConnectStatus(Unit).collect { result ->
                result.onSuccess { response ->
                    updateLinkedStatus(items, response.linked)
                }.onFailure {
                    updateLinkedStatus(items, false)
                }
            }
        }
    }

    // The clickable item is shown at the top of the list only while insurance is not linked
    private fun updateLinkedStatus(items: MutableList<Any>, isInsuranceLinked: Boolean) {
        linked = isInsuranceLinked
        if (isInsuranceLinked) {
            items.remove(ClickableItem(infoClickListener))
        } else if (!items.contains(ClickableItem(infoClickListener))) {
            // Index 0 keeps the item above the button, subtitle and rewards. Only one copy is
            // inserted.
            items.add(0, ClickableItem(infoClickListener))
        }
        refreshAction.show()
    }

    /**
     * Shows the rationale dialog when the system asks for one; otherwise requests the permission
     * directly. Granting READ_PHONE_STATE triggers a silent refresh that drops the button row, and
     * a denial changes nothing.
     */
    fun onPhonePermissionRequest() {
        if (permissionsManager.shouldShowRationale(Manifest.permission.READ_PHONE_STATE)) {
            permissionAction.show()
        } else {
            permissionsManager.requestPermission(
                Manifest.permission.READ_PHONE_STATE,
                object : PermissionHelper.PermissionCallback {
                    override fun onGranted(permission: String?) {
                        when (permission) {
                            Manifest.permission.READ_PHONE_STATE -> {
                                refresh(silentRefresh = true)
                            }
                        }
                    }

                    override fun onDenied(permission: String?) { }
                }
            )
        }
    }

    /**
     * Disposes the fetch subscription; coroutine jobs end with viewModelScope.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Every refresh path ends here, and silentRefresh is passed to the repository unchanged.
     */
    private fun refresh(silentRefresh: Boolean) {
        rewardsRepository.setLoading(silentRefresh)
    }

    fun openSupport() {
        infoAction.show()
    }

    fun onBackPressed() {
        backAction.show()
    }

    fun onSwipeToRefresh() {
        refresh(silentRefresh = true)
    }

    /**
     * With a pending notification, the cashback dialog takes the place of the refresh; pending
     * navigation is handled in both cases.
     */
    fun onFocusAcquired(shouldShowNotification: Boolean) {
        if (shouldShowNotification) {
            cashbackAction.show()
        } else {
            refresh(silentRefresh = false)
        }
        handlePendingNavigation()
    }

    /**
     * Runs a non-silent refresh, then consumes any pending navigation target.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        refresh(silentRefresh = false)
        handlePendingNavigation()
    }
}
