/*
 * A horizontal bar of five star images that shows a whole-number rating from 0 to 5. Both star
 * drawables come from one vector image tinted two ways. setRating coerces its input into that
 * range, skips the redraw when the value is unchanged, and otherwise swaps each star's drawable.
 */
package com.cyrano.sense.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.services.onlia.sense.R
import app.databinding.RatingBarViewBinding
import app.time.getThemeColor
import app.glide.ColorUtils

class CyranoRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = 0
) : LinearLayout(context, attrs, styleAttr) {

    // -1 until the first draw, so the initial call is not skipped.
    private var rating: Int = -1

    private val binding: RatingBarViewBinding

    private val stars: List<ImageView>

    /**
     * Tinted with the theme color for unset stars.
     */
    private var emptyStarDrawable = ColorUtils.getTintedDrawable(
        context,
        R.drawable.ic_star_vector,
        context.getThemeColor(R.attr.lightTeal_grey4)
    )

    private var filledStarDrawable = ColorUtils.getTintedDrawable(
        context,
        R.drawable.ic_star_vector,
        ContextCompat.getColor(context, R.color.yellow1)
    )

    init {
        orientation = HORIZONTAL

        binding = RatingBarViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The list order gives each star its index, and star i is filled when i is below the
        // rating, so a rating of 3 fills indices 0 to 2.
        stars = arrayListOf(binding.starOne, binding.starTwo, binding.starThree, binding.starFour, binding.starFive)

        // rating is still -1 here, so the input coerces to 0, differs from -1, and draws all five
        // stars empty.
        setRating(rating)
    }

    fun setRating(newRating: Int) {
        val coercedRating = newRating.coerceIn(0, 5)

        // For example, setRating(7) while 5 stars show coerces to 5 and returns without redrawing.
        if (coercedRating == rating) return

        stars.forEachIndexed { i, view ->
            val starDrawable = when {
                i < newRating -> filledStarDrawable
                else -> emptyStarDrawable
            }

            view.setImageDrawable(starDrawable)
        }

        rating = coercedRating
    }

    private companion object

}
