/*
 * Horizontal row of five star ImageSwitchers that shows a rating by swapping each star between an
 * empty and a filled tinted drawable. Construction builds both drawables, inflates the layout and
 * gives each switcher its view factory and slide animations. setRating then clamps the value and
 * swaps only the stars whose earned state changes, so unchanged stars do not animate. Each
 * StarData's earned flag mirrors the drawable its switcher currently shows.
 */
package com.cyrano.sense.dashboard.components.scoregauge.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import app.databinding.AnimatedRatingBarViewBinding
import app.glide.ColorUtils
import app.time.getThemeColor
import com.services.onlia.sense.R

@StabilityInferred(parameters = 0)
class AnimatedRatingBarView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private companion object

    /**
     * Binding
     */
    private lateinit var binding: AnimatedRatingBarViewBinding

    /**
     * earned lets setRating skip stars already in the wanted state, so their slide animation does
     * not replay.
     */
    private data class StarData(
        val imageSwitcher: ImageSwitcher,
        var earned: Boolean
    )

    /**
     * Drawables
     */
    private var filledDrawable: Drawable? = null
    private var emptyDrawable: Drawable? = null

    /**
     * Rating of the rating bar
     */
    private var rating = 0

    /**
     * Internal List of our 5 stars
     */
    private var stars: List<StarData> = emptyList()

    // Call initViews in init block
    init {
        // This block must stay below the property declarations. Kotlin runs initializers in
        // textual order, so if it came earlier, the stars = emptyList() initializer would
        // overwrite the list built here.
        initViews(context)
    }

    /**
     * Initialize the views
     *
     * @param context Context
     */
    private fun initViews(context: Context) {
        orientation = HORIZONTAL
        // Both drawables are built before the factories are set. setFactory creates the switcher's
        // child views right away, and those views use emptyDrawable.
        emptyDrawable = ColorUtils.getTintedDrawable(
            context,
            R.drawable.ic_star_vector,
            context.getThemeColor(R.attr.lightTeal_grey4)
        )

        filledDrawable = ColorUtils.getTintedDrawable(
            context,
            R.drawable.ic_star_vector,
            ContextCompat.getColor(context, R.color.yellow1)
        )

        binding = AnimatedRatingBarViewBinding.inflate(LayoutInflater.from(context), this, true)

        val internalStars = arrayListOf(
            StarData(
                binding.star1,
                false
            ),
            StarData(
                binding.star2,
                false
            ),
            StarData(
                binding.star3,
                false
            ),
            StarData(
                binding.star4,
                false
            ),
            StarData(
                binding.star5,
                false
            )
        )

        internalStars.forEach { star ->
            star.imageSwitcher.setFactory {
                createStarImageView(context, this@AnimatedRatingBarView)
            }
            star.imageSwitcher.inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom)
            star.imageSwitcher.outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_to_top)
            // Centres each switcher within this horizontal row.
            val param = star.imageSwitcher.layoutParams as LayoutParams
            param.gravity = Gravity.CENTER
            star.imageSwitcher.layoutParams = param
        }
        stars = internalStars
    }

    /**
     * Set a new rating for the rating bar
     *
     * @param newRating new value for the rating, must be between 0 and 5
     */
    fun setRating(newRating: Int) {
        // Out-of-range values are clamped rather than rejected, so 7 becomes 5 and -2 becomes 0.
        // An unchanged value returns early and nothing animates.
        val newValidatedRating = newRating.coerceIn(0, 5)
        if(newValidatedRating == rating) return
        rating = newValidatedRating
        stars.forEachIndexed { index, starData ->
            if (rating > index) {
                if (!starData.earned) {
                    starData.earned = true
                    starData.imageSwitcher.setImageDrawable(filledDrawable)
                }
            } else {
                if (starData.earned) {
                    starData.earned = false
                    starData.imageSwitcher.setImageDrawable(emptyDrawable)
                }
            }
        }

    }

    /**
     * Create the view for the ImageSwitcher
     *
     * @param context Context to use to create the View
     */
    private fun createStarImageView(context: Context, parent: ViewGroup): View {
        val imageView = ImageView(context)
        // New star views start empty, matching the initial earned = false and rating 0.
        imageView.setImageDrawable(emptyDrawable)
        return imageView
    }
}
