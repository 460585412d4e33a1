/*
 * Keeps the main tab bar's selected tab, visibility and badge flags in step with router navigation
 * targets, user taps and rewards notification streams. Router target changes and tab clicks both
 * go through selectTab, which emits the tab being left and a selection event flagged true on
 * reselect. Badge events come from two Rx subscriptions started in init. onCleared detaches the
 * router observer, resets the router and disposes those subscriptions.
 */
package app.providers

import analytics.AnalyticsEventsTracker
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.constants.LiveEvent
import app.di.singleton.Router
import app.di.singleton.Router.TargetScreen
import app.navigation3.MainTab
import app.viewmodel.ObservableViewModel
import com.cyrano.sense.views.navigationbar.BottomNavigationBar
import io.reactivex.disposables.CompositeDisposable
import preferences.RewardsNotificationStore
import timber.log.Timber

class TabBarViewModel(
    private val navigationRouter: Router,
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    rewardsInfoManager: RewardsNotificationStore
) : ObservableViewModel(), BottomNavigationBar.OnTabClickListener {
    // Page changed events
    val pageSelectedEvents = LiveEvent<MainTab>()

    /**
     * Pair of the tab and whether it was already the selected one, so true means a reselect.
     */
    val tabSelectionEvents = LiveEvent<Pair<MainTab, Boolean>>()

    /**
     * Pair of tab and badge flag: new-perk values drive REWARDS and new-badge values drive
     * INSURANCE.
     */
    val tabBadgeEvents = LiveEvent<Pair<MainTab, Boolean>>()

    // Currently selected tab
    private val _selectedPage = MutableLiveData(MainTab.DASHBOARD)
    val selectedPage: LiveData<MainTab>
        get() = _selectedPage

    private val tabBarVisible = MutableLiveData(true)

    /**
     * Each read of this getter builds a new mapped LiveData, with true mapping to VISIBLE and
     * false to GONE.
     */
    val tabBarVisibility: LiveData<Int>
        get() = tabBarVisible.map { visible ->
            if (visible) View.VISIBLE else View.GONE
        }

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val navigationObserver =
        Observer<TargetScreen?> { targetScreen -> onRouteChanged(targetScreen) }

    init {
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        navigationRouter.targetScreen.observeForever(navigationObserver)

        disposables.add(
            rewardsInfoManager.observeNewPerk()
                .subscribe({
                        tabBadgeEvents.post(Pair(MainTab.REWARDS, it))
                    },
                    Timber::e)
        )
        disposables.add(
            rewardsInfoManager.observeNewBadge()
                .subscribe({
                        tabBadgeEvents.post(Pair(MainTab.INSURANCE, it))
                    },
                    Timber::e)
        )
    }

    fun setTabBarVisible(visible: Boolean) {
        tabBarVisible.value = visible
    }

    private fun onRouteChanged(target: TargetScreen?) {
        when (target) {
            null, TargetScreen.NONE -> {}
            TargetScreen.DASHBOARD -> selectTab(MainTab.DASHBOARD)
            TargetScreen.LEADERBOARD -> selectTab(MainTab.LEADERBOARD)
            TargetScreen.INSURANCE -> selectTab(MainTab.INSURANCE)
            TargetScreen.REWARDS -> selectTab(MainTab.REWARDS)
            // WALLET and BADGES have no tab of their own and select REWARDS and DASHBOARD
            // respectively.
            TargetScreen.WALLET -> selectTab(MainTab.REWARDS)
            TargetScreen.PROFILE -> selectTab(MainTab.PROFILE)
            TargetScreen.BADGES -> selectTab(MainTab.DASHBOARD)
        }
    }

    private fun selectTab(tab: MainTab) {
        // Does nothing while the value is null; it starts as DASHBOARD.
        _selectedPage.value?.let { selectedTab ->
            if (selectedTab != tab) {
                // Posts the tab being left before the value changes; from DASHBOARD, tapping
                // PROFILE posts DASHBOARD, sets PROFILE, then posts (PROFILE, false).
                pageSelectedEvents.post(selectedTab)

                // Set selected value
                _selectedPage.value = tab

                tabSelectionEvents.post(Pair(tab, false))
            } else {
                tabSelectionEvents.post(Pair(tab, true))
            }
        }
    }

    private fun trackTabTap(page: MainTab) {
        val eventName = when (page) {
            MainTab.DASHBOARD -> "tabbar_dashboard_tapped"
            MainTab.LEADERBOARD -> "tabbar_leaderboard_tapped"
            MainTab.INSURANCE -> "tabbar_drive_tapped"
            MainTab.REWARDS -> "tabbar_perks_tapped"
            MainTab.PROFILE -> "tabbar_profile_tapped"
        }

        analyticsEventsTracker.onMessage(eventName)
    }

    override fun onTabClick(page: MainTab) {
        trackTabTap(page)
        // The tap is tracked even when it only reselects the current tab.
        selectTab(page)
    }

    override fun onCleared() {
        navigationRouter.apply {
            targetScreen.removeObserver(navigationObserver)
            reset()
            clearBundle()
        }
        // clear disposes both rewards subscriptions but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
