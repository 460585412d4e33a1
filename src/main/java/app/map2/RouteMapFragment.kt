/*
 * Puts a Google Maps fragment behind MapController so callers can move the camera, add markers and
 * polylines, remove them by id, and hear of marker clicks or gesture-driven camera moves. Each map
 * call suspends in awaitMap, which resumes with the cached GoogleMap or else asks getMapAsync for
 * one. onCreateView caches the map and installs the listeners, and onDestroyView drops the cached
 * map. Added overlays are kept in two lists so removeMapObject can find them by id. Camera changes
 * run inside the map-loaded callback, after padding in pixels has been set.
 */
package app.map2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import app.constants.LiveEvent
import app.map3.MapController
import app.map3.MapMarkerEvent
import app.time.getThemeColor
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.cyrano.sense.map.models.Coordinates
import com.services.onlia.sense.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class RouteMapFragment : SupportMapFragment(), MapController {

    /**
     * Holds a map only from the end of onCreateView's coroutine until onDestroyView; while null,
     * awaitMap falls back to getMapAsync.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Stays null until the map reports its maximum zoom, so zoomFractionFor falls back to
     * defaultZoom until then.
     */
    private var maxZoom: Float? = null

    private val exceptionHandler: CoroutineExceptionHandler = LogExceptionHandler(CoroutineExceptionHandler.Key)
    private val events = LiveEvent<MapMarkerEvent>()
    private var polylines = mutableListOf<Polyline>()
    private var markers = mutableListOf<Marker>()
    private val defaultZoom: Float = 19F

    override val markerEvents: LiveEvent<MapMarkerEvent>
        get() = events

    override suspend fun setCameraToArea(
        path: List<Coordinates>,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        animate: Boolean
    ) {
        // An empty path returns before waiting for the map, so no camera move is made.
        if (path.isEmpty()) return
        // The bounds work runs in a coroutineScope before awaitMap and is read with await
        // afterwards.
        val boundsBuilder = coroutineScope(BoundsAsync(coordinateList = path, fragment = this@RouteMapFragment))
        val map = awaitMap()
        val bounds = boundsBuilder.await()
        // GoogleMap keeps one map-loaded callback, so a later camera request registers its own in
        // place of this one.
        map.setOnMapLoadedCallback {
            // The arguments are dimension resource ids, turned into pixels here; a detached
            // fragment gives 0 padding, and the bounds are then fitted inside this padding with no
            // extra margin.
            map.setPadding(
                left.dimenToPixels(),
                top.dimenToPixels(),
                right.dimenToPixels(),
                bottom.dimenToPixels()
            )

            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            }
        }
    }

    override suspend fun focusOn(
        coordinates: Coordinates,
        zoomFraction: Float?,
        bearing: Float?,
        tilt: Float?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        animate: Boolean
    ) {
        // The zoom fraction goes to CameraAsync unscaled, and the awaited result is a
        // CameraPosition, not a bounds object.
        val cameraAsync = coroutineScope(
            CameraAsync(
                tilt = tilt,
                bearing = bearing,
                zoom = zoomFraction,
                fragment = this@RouteMapFragment,
                coordinate = coordinates,
            )
        )
        val map = awaitMap()
        val bounds = cameraAsync.await()
        map.setOnMapLoadedCallback {
            map.setPadding(
                left.dimenToPixels(),
                top.dimenToPixels(),
                right.dimenToPixels(),
                bottom.dimenToPixels()
            )

            if (animate) {
                // Animates over 1000 milliseconds with no completion callback.
                map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(bounds),
                    1000,
                    null
                )
            } else {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(bounds))
            }
        }
    }

    override suspend fun addDrawable(
        coordinates: Coordinates,
        res: Int,
        zIndex: Int,
        anchorU: Float,
        anchorV: Float
    ): String {
        val map = awaitMap()
        val markerOptions = MarkerOptions().apply {
            position(latLngOf(coordinates))
            // The drawable is loaded with the current theme and rasterized at its intrinsic size.
            icon(BitmapDescriptorFactory.fromBitmap(resources.getDrawable(res, requireContext().theme).toBitmap()))
            // The anchor is a fraction of the icon; for example 0.5 and 1 put the bottom centre on
            // the coordinate.
            anchor(anchorU, anchorV)
            zIndex(zIndex.toFloat())
        }

        val marker = map.addMarker(markerOptions)
        marker?.let { markers.add(it) }
        // This id is the one posted in click events and matched by removeMapObject.
        return marker!!.id
    }

    override suspend fun addPolyline(
        coordinates: List<Coordinates>,
        @DimenRes dimen: Int,
        @ColorRes colorId: Int
    ): String {
        // Fails with IllegalArgumentException before the map is awaited.
        require(coordinates.isNotEmpty()) { "Coordinates must not be empty" }
        val map = awaitMap()
        val width = dimen.dimenToPixels()
        val polyLineOptions = PolylineOptions().apply {
            addAll(coordinates.map { latLngOf(it) })
            color(ContextCompat.getColor(requireContext(), colorId))
            // The stroke is twice the dimension, for example 4 px gives 8 px.
            width(width.toFloat() * 2F)
        }
        val polyline = map.addPolyline(polyLineOptions)
        polylines.add(polyline)
        return polyline.id
    }

    override suspend fun removeMapObject(overlayId: String): Boolean {
        // Waits until the map is ready before touching its overlays.
        awaitMap()
        // The id is tried against both lists, and an unknown id removes nothing yet still returns
        // true.
        polylines.firstOrNull { it.id == overlayId }?.remove()
        markers.firstOrNull { it.id == overlayId }?.remove()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mapView = super.onCreateView(inflater, container, savedInstanceState)
        mapView?.let {
            it.setBackgroundColor(requireContext().getThemeColor(R.attr.white_black))
            lifecycleScope.launch(exceptionHandler) {
                // Cached, so the map's later operations run at once and hand back their ids in order.
                val map = awaitMap().also { googleMap = it }
                map.setOnMarkerClickListener { marker ->
                    markerEvents.post(MapMarkerEvent.MapMarkerClick(marker.id))
                    true
                }
                map.setOnCameraMoveStartedListener { reason ->
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        markerEvents.post(MapMarkerEvent.MapMarkerCleared)
                    }
                }
                // The map's own maximum zoom replaces the default of 19 used by zoomFractionFor.
                setMaxZoom(map.maxZoomLevel)
            }
        }
        return mapView
    }

    override fun onDestroyView() {
        // The map belongs to the view: a new view hands over a new map.
        googleMap = null
        super.onDestroyView()
    }


    /**
     * Resumes once, at once with the cached map or later from MapReadyCallback, which is given the
     * continuation.
     */
    internal suspend fun awaitMap(): GoogleMap = suspendCoroutine { cont ->
        googleMap?.let { cont.resume(it) } ?: getMapAsync(MapReadyCallback(cont))
    }

    private fun Int.dimenToPixels(): Int = if (isAdded) resources.getDimensionPixelSize(this@dimenToPixels) else 0

    fun setMaxZoom(zoom: Float?) {
        maxZoom = zoom
    }

    // Scales the maximum zoom by a fraction in [0, 1]; any other fraction gives 0.
    internal fun zoomFractionFor(fraction: Float): Float {
        // With maxZoom 21 and fraction 0.5 this gives 10.5; with no maxZoom it gives 19 × 0.5 =
        // 9.5; a fraction of 1.5 gives 0.
        return if (fraction.toDouble() in 0.0..1.0) (maxZoom ?: defaultZoom) * fraction else 0F
    }

    internal fun latLngOf(coordinates: Coordinates): LatLng = LatLng(coordinates.latitude, coordinates.longitude)

    companion object {
        // Exposed as a static method so Java callers can use it without going through Companion.
        @JvmStatic
        fun newInstance(): RouteMapFragment = RouteMapFragment()
    }
}
