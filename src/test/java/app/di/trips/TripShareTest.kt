package app.di.trips

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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

/** Sharing a trip from its detail, opened in a tab root as the dashboard opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripShareTest : TripsTest() {

    /** Stands for the dashboard's tab root, which holds the trip detail among its own fragments. */
    class Root : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) =
            FrameLayout(inflater.context).apply { id = R.id.fragmentContainerDashboard }
    }

    @Test
    fun sharingATripHandsItsScoreCardToTheShareSheet() {
        signedIn("zoe@example.org")
        val tripId = StandIn.trip("zoe@example.org", km = 18.0)
        val root = Root()
        val activity = show(root)
        root.childFragmentManager.beginTransaction().add(R.id.fragmentContainerDashboard, TripDetailFragment.newInstance(tripId)).commitNow()
        val detail = DataBindingUtil.getBinding<FragmentTripDetailBinding>(root.childFragmentManager.fragments.single().requireView())!!
        StandIn.idleUntil { detail.viewModel!!.details.value?.distance.orEmpty().isNotEmpty() }

        // The toolbar's share action opens the share screen over the activity's content.
        detail.toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        activity.supportFragmentManager.executePendingTransactions()
        val share = activity.supportFragmentManager.fragments.filterIsInstance<TripShareFragment>().single()
        // Its share button hands a picture of the trip's score card to the system's share sheet.
        DataBindingUtil.getBinding<TripDetailShareBinding>(share.requireView())!!.separator.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
