/*
 * Asks to fit the camera to the area spanned by the given coordinates, with padding on each side.
 */
package app.map4

import androidx.annotation.DimenRes
import com.cyrano.sense.map.models.Coordinates
import com.services.onlia.sense.R

/**
 * Each padding is a dimension resource id defaulting to R.dimen.zero, and the move is only
 * animated when animateMovement is true.
 */
data class SetCameraToArea(
    val coordinates: List<Coordinates>,
    @DimenRes val paddingStartInDpRes: Int = R.dimen.zero,
    @DimenRes val paddingTopInDpRes: Int = R.dimen.zero,
    @DimenRes val paddingEndInDpRes: Int = R.dimen.zero,
    @DimenRes val paddingBottomInDpRes: Int = R.dimen.zero,
    val animateMovement: Boolean = false
) : MapOperation()
