package com.cyrano.sense.dashboard.components.scoregauge.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.cyrano.sense.dashboard.components.scoregauge.model.ScoreGaugeData
import app.databinding.ScoreGaugeViewBinding
import app.glide.QualityLevels

/**
 * Displays a circular gauge that shows progress as an arc which is filled using a colour gradient
 * based on the progress.
 */
@StabilityInferred(parameters = 0)
class ScoreGaugeView
/**
 * @param context The current Context in which the view is running.
 * @param attrs The attributes of the XML tag that is inflating the view. This value may be null.
 * @param defStyle An attribute in the current theme that contains a reference to a style resource
 * that supplies default values for the view. Can be 0 to not look for defaults.
 */
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private var data = ScoreGaugeData()

    private var runningProgressAnimator: ValueAnimator? = null
    private var runningScoreAnimator: ValueAnimator? = null

    private val binding = ScoreGaugeViewBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* root = */ this,
        /* attachToRoot = */ true
    )

    init {
        // Clip drawing to the oval outline set in onSizeChanged.
        clipToOutline = true

        // Starts with an empty data object and no animation, so the initial view shows the icon
        // and label instead of a score.
        setData(ScoreGaugeData(), /* animate= */ false)
    }

    private fun startAnimation() {
        // Progress animates up from 0 each time. Stars are derived from the current animated
        // progress, so the rating bar fills in step with the arc.
        val animator = ValueAnimator.ofFloat(0f, data.progress)
            .apply {
                duration = 2500L
                // An overshoot tension of 0 produces no overshoot, so the value never passes its
                // target.
                interpolator = OvershootInterpolator(0f)

                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    val stars = QualityLevels.getLevelForThreshold(progress)

                    // Update the gauge.
                    binding.gaugeView.setProgress( /* progress= */progress)
                    binding.ratingBar.setRating(stars)
                }
            }

        animator.start()
        runningProgressAnimator = animator

        // A null score animates to 0. The text is clamped to 0..100 as a safeguard.
        val scoreAnimator = ValueAnimator.ofInt(0, data.score ?: 0)
            .apply {
                duration = 2500L
                interpolator = OvershootInterpolator(0f)
                addUpdateListener { animation ->
                    binding.subtitleText.text = (animation.animatedValue as Int).coerceIn(0, 100).toString()
                }
            }

        scoreAnimator.start()
        runningScoreAnimator = scoreAnimator
    }

    /**
     * Triggers gauge updates.
     */
    fun setData(data: ScoreGaugeData?, animate: Boolean) {
        // Null data is ignored, and the previous state stays displayed.
        if (data == null) {
            return
        }

        this.data = data

        runningProgressAnimator?.cancel()
        runningScoreAnimator?.cancel()

        if (data.score != null) {
            binding.scoreText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.GONE
            binding.labelText.visibility = View.GONE

            if (animate) {
                startAnimation()
            } else {
                // The non-animated path sets the final values directly. The layout pass is
                // requested because the subtitle text width may have changed.
                binding.gaugeView.setProgress(data.progress)
                binding.subtitleText.text = data.score.toString()
                binding.ratingBar.setRating(data.stars)

                binding.subtitleText.requestLayout()
                requestLayout()
            }
        } else {
            // With no score, stars are reset and the icon and label replace the score text. The
            // gauge progress is not changed in this case.
            binding.ratingBar.setRating(0)

            binding.scoreText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            binding.labelText.visibility = View.VISIBLE
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as? Bundle

        if (bundle != null) {
            // Restored data is applied without animation, so returning to the screen does not
            // replay the fill.
            setData(bundle.getParcelable<ScoreGaugeData>("data") ?: ScoreGaugeData(), /* animate= */ false)
        }

        // The parent state is unwrapped from the bundle. A non-Bundle state passes null to the
        // parent.
        super.onRestoreInstanceState(bundle?.getParcelable("super_state"))
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("super_state", super.onSaveInstanceState())
        bundle.putParcelable("data", data)

        return bundle
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Outline size is captured at construction time, so a new provider is needed on every size
        // change.
        outlineProvider = OvalOutlineProvider(w, h)
    }

    /**
     * Provides an outline which clips drawing to an oval area.
     *
     * @param width Width of the view the outline is being built for.
     * @param height Height of the view the outline is being built for.
     */
    private class OvalOutlineProvider(private val width: Int, private val height: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setOval(0, 0, width, height)
        }
    }
}
