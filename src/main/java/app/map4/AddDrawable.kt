/*
 * Describes a request to place a drawable resource at one map coordinate, with a stacking order
 * and an anchor whose fractions range from 0 to 1.
 */
package app.map4

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.cyrano.sense.map.models.Coordinates

data class AddDrawable(
    val coordinates: Coordinates,
    @DrawableRes val drawableRes: Int,
    val zIndex: Int = 0,
    @FloatRange(from = 0.0, to = 1.0) val anchorX: Float = 0.5f,
    @FloatRange(from = 0.0, to = 1.0) val anchorY: Float = 0.5f,
    val objectIdCallback: (String) -> Unit
) : MapOperation()
