package app.dashboard3

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.databinding.FragmentDashboardBinding
import app.dashboard2.DashboardMonthlyChallenge
import app.result2.Resource
import app.time.observeFlow
import app.data.trip.Trip2
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel
import com.cyrano.sense.presentation.NonBottomBarActivity
import com.cyrano.sense.presentation.NonBottomBarActivityDest
import com.cyrano.sense.presentation.customview.DashboardBadgesComponentView
import com.cyrano.sense.presentation.feature.dashboard.composable.BadgesEmptyView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DashboardFragment {

    /**
     * The owner producer is called on every invoke, so the store comes from whatever owner it
     * returns at that moment.
     */
    class ViewModelStoreProviderA (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderA(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderB (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderB(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderC (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    internal class ModelRefreshAction(private val binding: FragmentDashboardBinding) : () -> Unit{
        override fun invoke() {
            binding.viewModel?.openBadges()
        }
    }

    internal class HideBadgesAction(private val binding: FragmentDashboardBinding) : () -> Unit
    {
        override fun invoke() {
            // Only the new-month banner is hidden; the badges view itself is left as it is.
            binding.newMonthBanner.visibility = View.GONE
        }
    }

    internal class TripConfirmAction(private val fragment: DashboardFragment, private val perk: DashboardMonthlyChallenge) : () -> Unit
    {
        // The perk id is read when the action runs, from the challenge captured at creation.
        override fun invoke() = fragment.statsViewModel.selectPerk(perk.perkId)

    }

    internal class OpenBadgesAction(private val view: BadgesEmptyView) : () -> Unit
    {
        override fun invoke() {
            // A view detached from its context yields null here, and the tap is then ignored
            // without starting anything.
            view.context?.let {
                it.startActivity(Intent(
                    it,
                    NonBottomBarActivity::class.java
                ).apply {
                    // The extra key must match the one NonBottomBarActivity reads; the destination
                    // value travels inside the bundle, so it has to be a type bundleOf accepts.
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.Badges)
                    )
                })
            }
        }
    }

    internal class BadgeDetailAction(private val view: DashboardBadgesComponentView) : (com.cyrano.sense.badges.models.Badge) -> Unit
    {
        override fun invoke(badge: Badge)
        {
            view.context?.let { context ->
                context.startActivity(Intent(
                    context,
                    NonBottomBarActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to NonBottomBarActivityDest.BadgeDetail(badge))
                    )
                })
            }
        }
    }

    /**
     * collect suspends until the flow completes or the launching scope is cancelled; the scope
     * passed in is not used otherwise.
     */
    internal class CollectTripsJob(private val model: DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend CoroutineScope.() -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) = model.uiStateFlow.collect(TripsCollector(fragment))

        class TripsCollector(private val fragment: DashboardFragment) : FlowCollector<Resource<Result<List<Trip2>>>> {
            // Every emission reaches setTrips, errors and loading included; only a Ready value
            // whose Result succeeded with an empty list also hides the card, and a failed Result
            // leaves it visible.
            override suspend fun emit(value: Resource<Result<List<Trip2>>>) =
                fragment.binding.let { binding ->
                    binding.latestTrips.setTrips(value)
                    // Hide the latest trips card once a successful load returns no trips
                    if (value is Resource.Ready && value.resourceValue.getOrNull()?.isEmpty() == true)
                        // Nothing here sets the card back to visible, so once hidden it stays
                        // hidden for this binding even if later emissions bring trips.
                        binding.latestTrips.visibility = View.GONE
                }
        }
    }

    internal class BadgeSelectAction(private val fragment: DashboardFragment) : (Int) -> Unit
    {
        // The index is handed on as given; range checking, if any, is left to selectBadge.
        override fun invoke(index: Int) = fragment.statsViewModel.selectBadge(index)
    }

    internal class RewardWalletAction(private val fragment: DashboardFragment) : () -> Unit
    {
        override fun invoke() {
            // The fragment's context is null before attach and after detach, in which case the
            // wallet screen is not opened.
            fragment.context?.let {
                it.startActivity(Intent(
                    it,
                    com.cyrano.sense.presentation.NonBottomBarActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf("non_tabbed_activity_navigate_to_fragment" to com.cyrano.sense.presentation.NonBottomBarActivityDest.RewardWallet)
                    )
                })
            }
        }
    }

    internal class ChatbotEventJob(private val model: com.cyrano.sense.dashboard.viewmodels.DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend CoroutineScope.() -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) {
            // observeFlow is tied to the view lifecycle owner, so chatbot events are only acted on
            // while the fragment's view exists.
            model.openChatbotEvent.observeFlow(fragment.viewLifecycleOwner) { fragment.openChatbot() }
        }
    }

    internal class LatestTripsCollectJob(private val model: DashboardFragmentViewModel, private val fragment: DashboardFragment) : suspend CoroutineScope.() -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope) = model.feedStateFlow.collect(LatestTripsCollector(fragment))

        class LatestTripsCollector(private val fragment: DashboardFragment) : FlowCollector<Resource<Result<List<Trip2>>>> {
            // The five click handlers are set again on every emission, so each new state replaces
            // the previous handler instances rather than adding to them.
            override suspend fun emit(value: Resource<Result<List<Trip2>>>) {
                fragment.binding.run {
                    latestTrips.also {
                        it.setTrips(value)
                        it.setOnClick(TripSelectAction(fragment))
                        it.setAllTripsClick(AllTripsClickAction(fragment))
                        it.setTripConfirmClick(TripConfirmClickAction(fragment))
                        it.setTripDeleteClick(TripDeleteAction(fragment))
                        it.setTryAgainClick(TryAgainAction(fragment))
                    }
                }
            }

            class TripSelectAction(private val fragment: DashboardFragment) : (Int) -> Unit
            {
                override fun invoke(index: Int) = fragment.showTripDetail(index)
            }

            class AllTripsClickAction(private val fragment: DashboardFragment) : () -> Unit
            {
                override fun invoke() = fragment.showTrips()
            }

            class TripConfirmClickAction(private val fragment: DashboardFragment) : (Int) -> Unit
            {
                // The confirm click is routed to deleteTrip with the same index the card reports,
                // not to a confirm call, so the index must match the view model's list order.
                override fun invoke(index: Int) = fragment.dashboardViewModel.deleteTrip(index)
            }

            // The delete click carries both a position and a summary id, and both are passed
            // through unchanged to deleteSummary.
            class TripDeleteAction(private val fragment: DashboardFragment) : (Int, String) -> Unit
            {
                override fun invoke(index: Int, summaryId: String) = fragment.dashboardViewModel.deleteSummary(index, summaryId)
            }

            class TryAgainAction(private val fragment: DashboardFragment) : () -> Unit
            {
                // Retry restarts the feed collection in the view model; the new states arrive back
                // through this same collector.
                override fun invoke() = fragment.dashboardViewModel.collectTripFeed()
            }
        }
    }

    class FragmentProviderC(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreProviderD (private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore =ownerProducer().viewModelStore
    }

    class FragmentProviderD(private val fragment: Fragment) : () -> Fragment
    {
        override fun invoke(): Fragment = fragment
    }

}
