package app.map4

import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import com.cyrano.sense.map.models.Coordinates
import com.services.onlia.sense.R

/**
 * Centres the camera on one point. Zoom is a fraction of the map's maximum zoom; a null zoom,
 * bearing or tilt leaves that value to the map. Padding values are dimension resource ids, zero by
 * default.
 */
data class MapFocusRequest(
    val coordinates: Coordinates,
    @FloatRange(from = 0.0, to = 1.0) val zoom: Float? = null,
    @FloatRange(from = -180.0, to = 180.0) val bearing: Float? = null,
    @FloatRange(from = 0.0, to = 90.0) val tilt: Float? = null,
    @DimenRes val paddingStart: Int = R.dimen.zero,
    @DimenRes val paddingTop: Int = R.dimen.zero,
    @DimenRes val paddingEnd: Int = R.dimen.zero,
    @DimenRes val paddingBottom: Int = R.dimen.zero,
    val animateMovement: Boolean = false
) : MapOperation()
