package app.di.trips

import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.trip.Trip2
import app.databinding.TripListItemBaseBinding
import app.navigation3.MainTab
import app.result2.Resource
import com.cyrano.sense.main.MainActivity
import com.cyrano.sense.main.MainScreenTest
import com.cyrano.sense.presentation.feature.dashboard.composable.LatestTripsView
import com.cyrano.sense.trips.viewmodels.TripItemViewModel
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandIn

/**
 * The trips screens as the app reaches them: signed in on the app's sign-in screen, then from the
 * dashboard's latest trips (a trip's card, or "all trips"). The app starts once per process, so
 * each job is a class of its own.
 */
abstract class TripsTest : MainScreenTest() {

    /** Signs [email] in with the app, lets [prepare] seed the backend, and starts the main screen. */
    protected fun startSignedIn(email: String, prepare: () -> Unit = {}) {
        StandIn.verifyEmail(email, StandIn.newUser(email))
        StandIn.signInWithTheApp(email)
        prepare()
        startMain()
    }

    /** Starts the main screen as the launcher does for a signed-in user. */
    protected fun startMain() {
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("the dashboard") { activity.supportFragmentManager.findFragmentByTag(MainTab.DASHBOARD.pageTag) != null }
    }

    /** The dashboard tab's own fragments (its sub-screens go on its back stack). */
    protected val dashboard: FragmentManager
        get() = activity.supportFragmentManager.findFragmentByTag(MainTab.DASHBOARD.pageTag)!!.childFragmentManager

    protected fun latestTrips(): LatestTripsView {
        until("the latest trips") { find<LatestTripsView>()?.trips is Resource.Ready }
        return find()!!
    }

    /** Opens [tripId] by its card in the dashboard's latest trips. */
    protected fun openTrip(tripId: Int): TripDetailFragment {
        latestTrips().onClick(tripId)
        until("the trip detail") { dashboard.findFragmentByTag("fragment_trip_detail_tag")?.isResumed == true }
        return dashboard.findFragmentByTag("fragment_trip_detail_tag") as TripDetailFragment
    }

    /** Opens the trip list by the latest trips' "all trips" and waits for [count] trips in it. */
    @Suppress("UNCHECKED_CAST")
    protected fun openAllTrips(count: Int): Pair<RecyclerView, PagedListAdapter<Trip2, *>> {
        latestTrips().allTripsClick()
        until("the trip list") { dashboard.findFragmentByTag("fragment_trips_tag")?.isResumed == true }
        val list = dashboard.findFragmentByTag("fragment_trips_tag")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as PagedListAdapter<Trip2, *>
        until("$count trips in the list") { adapter.currentList.orEmpty().size == count }
        return list to adapter
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripPagingTest : TripsTest() {
    @Test
    fun allTripsListsTheTripsNewestFirstAndScrollingLoadsTheNextPage() {
        val ids = mutableListOf<Int>()
        // 55 trips: the first load asks for a page and its prefetch (50), the rest comes on scrolling.
        startSignedIn("pia@example.org") { repeat(55) { ids += StandIn.trip("pia@example.org", km = 5.0, hoursBeforeNoon = 1L + it) } }
        val (list, adapter) = openAllTrips(50)

        list.scrollToPosition(49)
        until("the next page") { adapter.currentList.orEmpty().size == 55 }
        assertEquals(ids, adapter.currentList!!.map { it.tripId })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripPassengerTest : TripsTest() {
    @Test
    fun aTripMarkedAsPassengerLeavesTheScoresAndOneMarkedAsDrivenStays() {
        var passenger = 0
        var driven = 0
        startSignedIn("noa@example.org") {
            passenger = StandIn.trip("noa@example.org", km = 20.0, hoursBeforeNoon = 3)
            driven = StandIn.trip("noa@example.org", km = 15.0)
        }
        val (list, adapter) = openAllTrips(2)
        fun row(tripId: Int): TripListItemBaseBinding {
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            val item = list.findViewHolderForAdapterPosition(adapter.currentList!!.indexOfFirst { it.tripId == tripId })!!.itemView
            fun animator(v: View): ViewAnimator? = v as? ViewAnimator ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { animator(g.getChildAt(it)) } }
            return DataBindingUtil.getBinding(animator(item)!!)!!
        }
        // Trips of the last day ask who drove: one was a passenger's, the other the user drove.
        until("the question") { row(passenger).statusAnimator.displayedChild == TripItemViewModel.STATUS_TO_SUBMIT }
        row(passenger).nextButton.performClick()
        until("the passenger's trip marked") { adapter.currentList!!.single { it.tripId == passenger }.passengerFlag == true }
        row(driven).previousButton.performClick()
        until("the driven trip marked") { adapter.currentList!!.single { it.tripId == driven }.passengerFlag == false }

        until("the answers shown") { row(passenger).statusAnimator.displayedChild == TripItemViewModel.STATUS_SUBMITTED && row(driven).statusAnimator.displayedChild == TripItemViewModel.STATUS_NONE }
        val state = StandIn.backend.state
        assertEquals("CAR_PASSENGER", state.trips.single { it.id == passenger }.transportMode)
        // Only the driven trip counts in the user's scores.
        assertEquals(listOf(driven), state.scoredTrips(state.users.values.single { it.email == "noa@example.org" }).map { it.id })
    }
}
