package app.di.trips

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** A trip opened from the dashboard's latest trips: its route and its start and end pins on the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class TripRouteTest : TripsTest() {
    @Test
    fun theTripsRouteIsDrawnOnTheMap() {
        val email = "route@example.org"
        val end = OffsetDateTime.now(ZoneOffset.UTC).minusHours(1)
        var tripId = 0
        startSignedIn(email) {
            tripId = StandIn.call("POST", "standin/trips", mapOf("email" to email, "start" to end.minusMinutes(15).toString(), "end" to end.toString(),
                "km" to 14.0, "maxKmh" to 80, "startLat" to 45.45, "startLon" to -73.75, "endLat" to 45.5, "endLon" to -73.6)).asJsonObject["tripId"].asInt
        }
        val detail = openTrip(tripId)
        var map: GoogleMap? = null
        val mapFragment = detail.childFragmentManager.findFragmentByTag("fragment_map_tag") as SupportMapFragment
        mapFragment.getMapAsync { map = it }
        until("the route") { map?.polylines?.size == 1 && map!!.markers.size == 2 && mapFragment.requireView().isShown && map!!.cameraPosition.target.latitude in 45.45..45.5 }

        val route = map!!.polylines.single().points.map { it.latitude to it.longitude }
        assertEquals(45.45 to -73.75, route.first().let { (la, lo) -> Math.round(la * 1e4) / 1e4 to Math.round(lo * 1e4) / 1e4 })
        assertEquals(45.5 to -73.6, route.last().let { (la, lo) -> Math.round(la * 1e4) / 1e4 to Math.round(lo * 1e4) / 1e4 })
        assertEquals(listOf(map!!.polylines.single().points.first(), map!!.polylines.single().points.last()), map!!.markers.map { it.position })
    }
}
