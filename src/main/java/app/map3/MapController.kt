package app.map3

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange

import app.constants.LiveEvent

import com.cyrano.sense.map.models.Coordinates

/**
 * Map abstraction whose size arguments are resource ids, not pixels, so implementations resolve
 * them against resources. All operations suspend.
 */
interface MapController {
    /**
     * The returned String identifies the added line, and addDrawable likewise returns an id.
     */
    suspend fun addPolyline(
        coordinates: List<Coordinates>,
        @DimenRes strokeWidth: Int,
        @ColorRes color: Int
    ): String
    suspend fun setCameraToArea(
        coordinates: List<Coordinates>,
        @DimenRes paddingLeft: Int,
        @DimenRes paddingTop: Int,
        @DimenRes paddingRight: Int,
        @DimenRes paddingBottom: Int,
        animate: Boolean
    )
    /**
     * Takes an id returned by addPolyline or addDrawable. The Boolean result reports whether
     * removal happened.
     */
    suspend fun removeMapObject(markerId: String) : Boolean
    val markerEvents: LiveEvent<MapMarkerEvent>

    /**
     * Passing null for zoom, bearing or tilt leaves that value up to the implementation. The
     * padding arguments are dimension resource ids.
     */
    suspend fun focusOn(
        center: Coordinates,
        @FloatRange(from = 0.0, to = 1.0) zoom: Float?,
        @FloatRange(from = -180.0, to = 180.0) bearing: Float?,
        @FloatRange(from = 0.0, to = 90.0) tilt: Float?,
        @DimenRes paddingLeft: Int,
        @DimenRes paddingTop: Int,
        @DimenRes paddingRight: Int,
        @DimenRes paddingBottom: Int,
        animate: Boolean
    )

    /**
     * The anchor is a fraction of the icon's size, so 0.5 and 1.0 place the bottom centre of the
     * icon on the coordinates. zIndex orders the icon among the map's other objects.
     */
    suspend fun addDrawable(
        coordinates: Coordinates,
        @DrawableRes icon: Int,
        zIndex: Int,
        @FloatRange(from = 0.0, to = 1.0) anchorX: Float,
        @FloatRange(from = 0.0, to = 1.0) anchorY: Float
    ): String

}
