package app.di.trips

import android.content.Intent
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentTripDetailBinding
import app.databinding.TripDetailShareBinding
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/** Sharing a trip from its detail, opened from the dashboard's latest trips. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripShareTest : TripsTest() {
    @Test
    fun sharingATripHandsItsScoreCardToTheShareSheet() {
        var tripId = 0
        startSignedIn("zoe@example.org") { tripId = StandIn.trip("zoe@example.org", km = 18.0) }
        val detail = DataBindingUtil.getBinding<FragmentTripDetailBinding>(openTrip(tripId).requireView())!!
        until("the trip's detail") { detail.viewModel!!.details.value?.distance.orEmpty().isNotEmpty() }

        // The toolbar's share action opens the share screen over the activity's content.
        detail.toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        until("the share screen") { activity.supportFragmentManager.findFragmentByTag("trip_detail_share_screen_tag")?.isResumed == true }
        val share = activity.supportFragmentManager.findFragmentByTag("trip_detail_share_screen_tag")!!
        // Its share button hands a picture of the trip's score card to the system's share sheet.
        DataBindingUtil.getBinding<TripDetailShareBinding>(share.requireView())!!.separator.performClick()
        var chooser: Intent? = null
        until("the share sheet") { chooser = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
