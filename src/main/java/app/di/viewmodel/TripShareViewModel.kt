/*
 * Holds the state of the trip share card. `setDetails` stores the layout to show and whether the
 * card is visible. Each share method records an analytics message and then triggers the matching
 * dialog controller.
 */
package app.di.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ObservableViewModel
import analytics.AnalyticsEventsTracker
import com.cyrano.sense.trips.data.TripDetailLayout
import app.ui.DialogController

class TripShareViewModel(
    analyticsEventsTracker: AnalyticsEventsTracker
) : ObservableViewModel() {
    private val analyticsTracker: AnalyticsEventsTracker = analyticsEventsTracker

    private val detailsState: MutableLiveData<TripDetailLayout> = MutableLiveData()
    val details: LiveData<TripDetailLayout> = detailsState
    val storiesShareEvents: DialogController by lazy { DialogController() }
    val shareEvents: DialogController by lazy { DialogController() }
    private val visibility: MutableLiveData<Int> = MutableLiveData()
    val visibilityState: LiveData<Int> = visibility

    /**
     * A null layout keeps the previous one, but visibility is always updated.
     */
    fun setDetails(tripDetailsOrNull: TripDetailLayout?, isVisible: Boolean) {
        if (tripDetailsOrNull != null) {
            detailsState.value = tripDetailsOrNull
        }

        visibility.value = if (isVisible) View.VISIBLE else View.GONE
    }

    fun shareTrip() {
        // The analytics message is recorded before the share dialog is triggered.
        analyticsTracker.onMessage("ux_trip_share")

        shareEvents.trigger()
    }

    fun shareToStories() {
        // Same order as `shareTrip`, with its own message for the stories path.
        analyticsTracker.onMessage("ux_trip_share_igstories")

        storiesShareEvents.trigger()
    }
}
