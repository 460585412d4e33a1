/*
 * Drives the badges screen by mapping the manager's badge stream into a flat list of category
 * headers followed by badge lists. It also keeps a loading flag and posts one-off events for
 * opening a badge detail or scrolling to the top. Forced refreshes run at construction, on each
 * immediate-fetch request and on swipe. Unforced ones run on resume and when focus is lost. After
 * each mapped result, the UI state model is updated, and a callback may open a badge detail from a
 * pending navigation target for this screen.
 */
package com.cyrano.sense.badges.viewmodels

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import badges.BadgesManager
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.listitems.BadgeCategoryItem
import com.cyrano.sense.badges.models.listitems.BadgeListItem
import app.constants.LiveEvent
import fetch.ImmediateFetchManager
import io.reactivex.disposables.CompositeDisposable
import app.di.singleton.Router
import preferences.RewardsNotificationStore
import app.glide.ResourceStatus
import timber.log.Timber
import app.viewstate.UiState
import uistate.UiStateModel
import app.viewmodel.BaseViewModel

class BadgesFragmentViewModel(
    private val repository: BadgesManager,
    private val uiStateModel: UiStateModel,
    private val rewardsInfoManager: RewardsNotificationStore,
    private val navigationRouter: Router,
    immediateFetchManager: ImmediateFetchManager
) : BaseViewModel(), BadgesAdapter.OnItemClickListener, LifecycleObserver {
    val openDetailAction = LiveEvent<Badge>()
    val scrollToTopAction: LiveEvent<Boolean> by lazy {
        LiveEvent()
    }
    private var refreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * This is a read-only view of refreshing, so only the mapping below changes it.
     */
    val isLoading: LiveData<Boolean> get() = refreshing

    val uiState: LiveData<UiState> get() = uiStateModel.getUiState()

    private var disposables = CompositeDisposable()

    /**
     * Holds pairs of category id and ordered badges, rebuilt on every emission.
     * handleNavigationData only checks whether it is empty.
     */
    private var sortedBadges = mutableListOf<Pair<Int, List<Badge>>>()
    var badgeItems: LiveData<List<Any>> = repository.getBadges().map { result ->

        val badgesList = result.data?.badges ?: listOf()
        val badgeCategoryList = result.data?.badgeCategory ?: listOf()
        // Loading is reported only while LOADING and badges already exist. A first load with an
        // empty list reports false.
        refreshing.value = result.status == ResourceStatus.LOADING && badgesList.isNotEmpty()

        // Cleared first so categories from the previous emission do not linger.
        sortedBadges.clear()
        mutableListOf<Any>().apply {
            //Sort the different categories..
            badgeCategoryList.sortedBy { it.order }
                .forEach { category ->
                    //First filter the badges for the category we are currently looping
                    val categoryBadges: List<Badge> = badgesList.filter {
                        it.categoryId == category.id
                    }

                    val separateFinishedAndUnearned =
                            categoryBadges.partition { it.earned } // partition into finished/unearned badges

                    // Example: earned A (earnedAt 5) and B (earnedAt 9), plus unearned C (order 1)
                    // and D (order 3), give B, A, D, C.
                    val result = separateFinishedAndUnearned.first
                            .sortedByDescending { it.earnedAt } // sort finished badges by date descending
                            .toMutableList().apply {
                                addAll(
                                        separateFinishedAndUnearned.second.sortedByDescending { it.order }
                                ) // add unearned below finished, sorted by order descending
                            }
                    // If the list is not empty, add the category name header
                    // As well as the badge list underneath
                    if (result.isNotEmpty()) {
                        sortedBadges.add(Pair(category.id, result))
                        add(
                                BadgeCategoryItem(
                                        category.title,
                                        category.subtitle
                                )
                        )
                        add(
                                BadgeListItem(
                                        result
                                )
                        )
                    }
                }
        }.also {
            // Receives the raw result, an emptiness check on the unfiltered list, and a block that
            // handles pending navigation with that list.
            uiStateModel.updateState(result, { badgesList.isEmpty() }) {
                handleNavigationData(badgesList)
            }
        }
    }

    init {
        // The subscription is kept in disposables so onCleared stops it; errors are only logged.
        disposables.add(immediateFetchManager.fetchRequests().subscribe(
            { refresh(true) },
            { Timber.e(it) })
        )
        refresh(true)
    }

    /**
     * Runs only while this object is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Refreshes the badges when the user returns to the screen.
        refresh(false)
    }

    override fun onCleared() {
        disposables.clear()
        // Leaving the screen for good also clears the new-badge flag.
        rewardsInfoManager.setNewBadge(false)
        super.onCleared()
    }

    fun onSwipeToRefresh() {
        refresh(true)
    }

    override fun onItemClick(badge: Badge) {
        openDetailAction.post(badge)
    }

    private fun handleNavigationData(badgesList: List<Badge>) {
        val pair: Pair<Router.TargetScreen?, Bundle?> = navigationRouter.pendingTarget()
        val target = pair.first
        val data = pair.second

        // Returns unless the pending target is BADGES with a bundle. The bundle is cleared only in
        // that case, so it is consumed once.
        if (target != Router.TargetScreen.BADGES || data == null) {
            return
        }

        navigationRouter.clearBundle()
        // The search uses the full badge list, so a badge is found even if its category is
        // missing, as long as some category produced items.
        if (data.containsKey("extra_badge_id") && sortedBadges.isNotEmpty()) {
            val badgeId: Int = data.getInt("extra_badge_id")

            // When no badge has that id, nothing is posted.
            badgesList.firstOrNull { it.id == badgeId }?.let { foundBadge ->
                openDetailAction.post(foundBadge)
            }
        }
    }

    private fun refresh(forceRefresh: Boolean) {
        // The flag is passed through unchanged; its effect belongs to the manager.
        repository.refresh(forceRefresh)
    }

    fun onFocusAcquired(isFocusAcquired: Boolean) {
        // Gaining focus only scrolls to the top. Losing focus refreshes without forcing and clears
        // the new-badge flag.
        if (isFocusAcquired) {
            scrollToTopAction.post(true)
        } else {
            refresh(false)
            rewardsInfoManager.setNewBadge(false)
        }
    }
}
