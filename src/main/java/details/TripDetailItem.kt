package details

import androidx.annotation.DrawableRes

/**
 * One row of a trip's details (app.databinding.TripItemBinding): an icon, a title and the value
 * shown beside it.
 */
data class TripDetailItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val value: String
)
