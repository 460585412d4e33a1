package app.di.trips

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentTripDetailBinding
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
        var tripId = 0
        startSignedIn("max@example.org") { tripId = StandIn.trip("max@example.org", km = 25.0, brakings = 3) }
        val detail = openTrip(tripId)
        val viewModel = DataBindingUtil.getBinding<FragmentTripDetailBinding>(detail.requireView())!!.viewModel!!
        // Loaded: the trip's detail, then its route and events.
        until("the trip's detail") { viewModel.details.value?.distance.orEmpty().isNotEmpty() && viewModel.isLoading().value == false }
        val shown = texts(detail.requireView())
        assertTrue(shown.toString(), shown.contains(viewModel.details.value!!.distance))
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.distance)))

        // The score summary's action opens the events of the trip in place of the detail.
        viewModel.shareClickListener.onClick(detail.requireView())
        until("the events") { dashboard.findFragmentByTag("fragment_trip_detail_events_tag")?.isResumed == true }
        val types = dashboard.findFragmentByTag("fragment_trip_detail_events_tag")!!.requireView().findViewById<RecyclerView>(R.id.eventTypesRecyclerView)!!
        // Its braking row: three of them.
        val braking = listOf(activity.getString(R.string.braking), activity.resources.getQuantityString(R.plurals.x_events, 3, 3))
        until("the braking events") { types.measure(1080, 1920); types.layout(0, 0, 1080, 1920); texts(types).containsAll(braking) }
    }
}
