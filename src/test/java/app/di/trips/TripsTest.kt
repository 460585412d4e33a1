package app.di.trips

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.TripListItemBaseBinding
import com.cyrano.sense.trips.viewmodels.TripItemViewModel
import androidx.fragment.app.Fragment
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.trip.Trip2
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * The trips screens, hosted as the trips tab hosts them, on the real app component and the stand-in
 * backend. The app starts once per process, so each job is a class of its own.
 */
abstract class TripsTest {

    protected fun signedIn(email: String) {
        StandIn.verifyEmail(email, StandIn.newUser(email))
        StandIn.signInWithTheApp(email)
    }

    protected fun show(fragment: Fragment): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripListTest : TripsTest() {
    @Test
    fun theTripListShowsTheUsersTrips() {
        signedIn("lea@example.org")
        val first = StandIn.trip("lea@example.org", km = 30.0, hoursAgo = 3)
        val second = StandIn.trip("lea@example.org", km = 12.0)

        val list = show(TripListFragment()).findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as PagedListAdapter<Trip2, *>
        StandIn.idleUntil { adapter.currentList.orEmpty().size == 2 }

        assertEquals(listOf(second, first), adapter.currentList!!.map { it.tripId })
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertTrue(list.childCount > 0)
    }

}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripPassengerTest : TripsTest() {
    @Test
    fun aTripMarkedAsPassengerLeavesTheScoresAndOneMarkedAsDrivenStays() {
        signedIn("noa@example.org")
        val passenger = StandIn.trip("noa@example.org", km = 20.0, hoursAgo = 3)
        val driven = StandIn.trip("noa@example.org", km = 15.0)

        val list = show(TripListFragment()).findViewById<RecyclerView>(R.id.recyclerView)!!
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as PagedListAdapter<Trip2, *>
        StandIn.idleUntil { adapter.currentList.orEmpty().size == 2 }
        fun row(tripId: Int): TripListItemBaseBinding {
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            val item = list.findViewHolderForAdapterPosition(adapter.currentList!!.indexOfFirst { it.tripId == tripId })!!.itemView
            fun animator(v: View): ViewAnimator? = v as? ViewAnimator ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { animator(g.getChildAt(it)) } }
            return DataBindingUtil.getBinding(animator(item)!!)!!
        }
        // Trips of the last day ask who drove: one was a passenger's, the other the user drove.
        assertEquals(TripItemViewModel.STATUS_TO_SUBMIT, row(passenger).statusAnimator.displayedChild)
        row(passenger).nextButton.performClick()
        StandIn.idleUntil { adapter.currentList!!.single { it.tripId == passenger }.passengerFlag == true }
        row(driven).previousButton.performClick()
        StandIn.idleUntil { adapter.currentList!!.single { it.tripId == driven }.passengerFlag == false }

        assertEquals(TripItemViewModel.STATUS_SUBMITTED, row(passenger).statusAnimator.displayedChild)
        assertEquals(TripItemViewModel.STATUS_NONE, row(driven).statusAnimator.displayedChild)
        val state = StandIn.backend.state
        assertEquals("CAR_PASSENGER", state.trips.single { it.id == passenger }.transportMode)
        // Only the driven trip counts in the user's scores.
        assertEquals(listOf(driven), state.scoredTrips(state.users.values.single { it.email == "noa@example.org" }).map { it.id })
    }
}
