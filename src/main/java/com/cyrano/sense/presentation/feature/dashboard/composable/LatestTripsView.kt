/*
 * Wraps the latest-trips composable in a classic Android View. The host assigns trip data and
 * click callbacks to the public properties. Each property is Compose state, so every assignment
 * recomposes Content and passes the new values into the themed composable.
 */
package com.cyrano.sense.presentation.feature.dashboard.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.composable.LatestTripsView as LatestTrips
import app.result2.Resource
import app.ui.theme.AppTheme
import model.TripItem

class LatestTripsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as Resource.Loading, so the composable shows that case until the host assigns another
     * Resource.
     */
    var trips: Resource<Result<List<TripItem>>> by mutableStateOf(Resource.Loading)
    var tryAgainClick: () -> Unit by mutableStateOf({})
    /**
     * Each callback defaults to a no-op lambda with matching parameters, so taps before the host
     * wires a handler are ignored.
     */
    var tripConfirmClick: (tripId: Int) -> Unit by mutableStateOf({ _: Int -> })
    var tripDeleteClick: ((tripId: Int, trajectoryId: String) -> Unit) by mutableStateOf({ _: Int, _: String -> })
    var allTripsClick: () -> Unit by mutableStateOf({})
    var onClick: ((tripId: Int) -> Unit) by mutableStateOf({ _: Int -> })

    @Composable
    override fun Content() {
        AppTheme {
            LatestTrips(
                tripsData = trips,
                onTripDeleteClick = tripDeleteClick,
                onTripConfirmClick = tripConfirmClick,
                onTryAgainClick = tryAgainClick,
                onAllTripsClick = allTripsClick,
                onTripClick = onClick
            )
        }
    }
}
