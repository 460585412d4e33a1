/*
 * Describes a line drawn through the given coordinates, with width and colour given as resource
 * ids rather than values.
 */
package app.map4

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.cyrano.sense.map.models.Coordinates

data class AddPolyline(
    val coordinates: List<Coordinates>,
    @DimenRes val lineWidth: Int,
    @ColorRes val lineColor: Int,
    val objectIdCallback: (String) -> Unit
) : MapOperation()
