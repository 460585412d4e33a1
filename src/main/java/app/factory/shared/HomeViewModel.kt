/*
 * Sends navigation requests to the router and event names to the analytics tracker. Before any
 * navigation, it invalidates the dashboard, badges and rewards sources.
 */
package app.factory.shared

import android.os.Bundle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEventsTracker
import app.dashboard.DashboardRepository
import app.di.singleton.Router
import app.di.singleton.Router.TargetScreen
import app.rewards2.RewardsSource
import badges.BadgesManager

class HomeViewModel(
    private val navigationRouter: Router,
    private val dashboardRepository: DashboardRepository,
    private val rewardsRepository: RewardsSource,
    private val badgesRepository: BadgesManager,
    private val analyticsEventsTracker: AnalyticsEventsTracker
) : ViewModel() {

    /**
     * Invalidates the dashboard, badges and rewards sources together; both navigation entry points
     * call it before navigating.
     */
    private fun invalidateRepositories() {
        dashboardRepository.invalidate()
        badgesRepository.invalidate()
        rewardsRepository.invalidate()
    }

    fun onDeepLink(dynamicLink: String) {
        invalidateRepositories()
        // Every deep link invalidates the sources, but only this exact string navigates to the
        // wallet.
        if (dynamicLink == "https://links.example/cashback") {
            navigationRouter.navigate(TargetScreen.WALLET)
        }
    }

    fun onNavigate(target: TargetScreen?, extras: Bundle?) {
        // A null target is ignored entirely, so nothing is invalidated either.
        if (target != null) {
            invalidateRepositories()
            navigationRouter.navigate(target, extras)
        }
    }

    fun trackEvent(eventName: String) {
        analyticsEventsTracker.onMessage(eventName)
    }
}
