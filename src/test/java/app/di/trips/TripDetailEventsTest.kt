package app.di.trips

import androidx.recyclerview.widget.RecyclerView
import com.services.onlia.sense.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/** A trip's detail, then, from its score summary, its events (fetched with the stored session token). */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripDetailEventsTest : TripsTest() {
    @Test
    fun openingATripShowsItsDetailThenItsEvents() {
        signedIn("max@example.org")
        val tripId = StandIn.trip("max@example.org", km = 25.0, brakings = 3)

        val activity = show(TripDetailFragment.newInstance(tripId))
        val detail = activity.supportFragmentManager.fragments.single() as TripDetailFragment
        val viewModel = androidx.databinding.DataBindingUtil.getBinding<app.databinding.FragmentTripDetailBinding>(detail.requireView())!!.viewModel!!
        // Loaded: the trip's detail, then its route and events.
        StandIn.idleUntil { viewModel.details.value?.distance.orEmpty().isNotEmpty() && viewModel.isLoading().value == false }
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains(viewModel.details.value!!.distance))
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.distance)))

        // The score summary's action opens the events of the trip in place of the detail.
        viewModel.shareTripId()
        activity.supportFragmentManager.executePendingTransactions()
        val events = activity.supportFragmentManager.fragments.filterIsInstance<TripDetailEventsFragment>().single()
        val types = events.requireView().findViewById<RecyclerView>(R.id.eventTypesRecyclerView)!!
        StandIn.idleUntil { (types.adapter?.itemCount ?: 0) > 0 }
        types.measure(1080, 1920); types.layout(0, 0, 1080, 1920)
        val braking = texts(types)
        assertTrue(braking.toString(), braking.contains(activity.getString(R.string.braking)))
        assertTrue(braking.toString(), braking.contains(activity.getString(R.string.x_events, 3)))
    }
}
