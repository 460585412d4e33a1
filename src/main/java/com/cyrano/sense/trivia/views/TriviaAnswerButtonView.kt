/*
 * Shows one trivia answer as a styled row whose look and clickability follow a ButtonState.
 * setState maps each state to a fixed set of colours, icon, progress visibility and clickability,
 * and applyStyle applies them to the inflated binding. The click listener is kept in a field and
 * attached to the inner rootLayout only while the state is ENABLED, so setOnClickListener and
 * setState may be called in either order. Background colour changes animate from the current tint
 * to the new one.
 */
package com.cyrano.sense.trivia.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.databinding.TriviaButtonBinding
import app.trivia.ButtonState
import com.services.onlia.sense.R

class TriviaAnswerButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Last state passed to setState; it is null until the first call, and a null state leaves the
     * current styling untouched.
     */
    private var state: ButtonState? = null
    private var clickListener: OnClickListener? = null

    private lateinit var binding : TriviaButtonBinding

    init {
        inflateBinding(context)
    }

    /**
     * The listener goes to rootLayout, not to this FrameLayout; when the state is not ENABLED it
     * is only stored, and applyStyle attaches it once a later state is clickable.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        this.clickListener = listener
        if (state == ButtonState.ENABLED) binding.rootLayout.setOnClickListener(listener)
    }

    fun setState(state: ButtonState?) {
        this.state = state

        when(state) {
            ButtonState.ENABLED -> {
                applyStyle(
                        backgroundColorRes = R.color.grey1,
                        showProcessing = false,
                        iconRes = null,
                        textColorRes = R.color.grey3,
                        clickable = true
                )
            }

            ButtonState.DISABLED -> {
                applyStyle(
                        backgroundColorRes = R.color.grey1,
                        showProcessing = false,
                        iconRes = null,
                        textColorRes = R.color.grey3,
                        clickable = false
                )
            }

            ButtonState.CORRECT -> {
                applyStyle(
                        backgroundColorRes = R.color.green2,
                        showProcessing = false,
                        iconRes = R.drawable.ic_trivia_correct,
                        textColorRes = R.color.white,
                        clickable = false
                )
            }

            ButtonState.WRONG -> {
                applyStyle(
                        backgroundColorRes = R.color.red2,
                        showProcessing = false,
                        iconRes = R.drawable.ic_trivia_wrong,
                        textColorRes = R.color.white,
                        clickable = false
                )
            }

            ButtonState.PROCESSING -> {
                applyStyle(
                        backgroundColorRes = R.color.grey1,
                        showProcessing = true,
                        iconRes = null,
                        textColorRes = R.color.grey3,
                        clickable = false
                )
            }

            null -> {}
        }
    }

    /**
     * Null or empty text hides the whole button with GONE so it takes no space; the previous label
     * is left in the binding.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.labelText.text = text
        }
    }

    private fun applyStyle(
            @ColorRes backgroundColorRes: Int?,
            showProcessing: Boolean,
            @DrawableRes iconRes: Int?,
            @ColorRes textColorRes: Int,
            clickable: Boolean
    ) {

        // Only the clickable style uses the ripple drawable; the tint belongs to the view, so
        // swapping the drawable keeps the previous tint, which animateBackgroundTint reads as its
        // start colour.
        binding.rootLayout.background = ContextCompat.getDrawable(
                context,
                if (clickable) R.drawable.background_trivia_button_ripple
                else R.drawable.background_trivia_button
        )

        with(binding) {
            backgroundColorRes?.let { colorRes ->
                animateBackgroundTint(colorRes)
            }

            // Only PROCESSING shows buttonContainer.
            buttonContainer.visibility = if (showProcessing) View.VISIBLE else View.GONE

            // States without an icon pass null, which clears any icon left over from an earlier
            // CORRECT or WRONG state.
            val iconDrawable = iconRes?.let { ContextCompat.getDrawable(context, it) }
            iconImage.setImageDrawable(iconDrawable)

            labelText.setTextColor(ContextCompat.getColor(context, textColorRes))

            // Both the listener and isClickable are reset, so a non-clickable state stops
            // rootLayout from taking clicks.
            rootLayout.setOnClickListener(if (clickable) clickListener else null)
            rootLayout.isClickable = clickable
        }
    }

    private fun animateBackgroundTint(@ColorRes colorRes: Int) {
        // With no tint yet there is no start colour, so the target is set at once; otherwise the
        // tint fades, for example from grey1 to green2, over 200 ms on an accelerating curve.
        val currentColor = binding.rootLayout.backgroundTintList?.defaultColor
        if (currentColor != null) {
            val targetColor = ContextCompat.getColor(context, colorRes)
            val colorAnimation = ValueAnimator.ofArgb(currentColor, targetColor).apply {
                duration = 200L
                interpolator = AccelerateInterpolator()
                addUpdateListener { animator -> onTintAnimationUpdate(this@TriviaAnswerButtonView, animator) }
            }
            colorAnimation.start()
        } else {
            binding.rootLayout.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, colorRes)
            )
        }
    }

    companion object {
        /**
         * Each animation frame writes the interpolated ARGB value as a single-colour tint on
         * rootLayout.
         */
        private fun onTintAnimationUpdate(
                view: TriviaAnswerButtonView,
                animation: ValueAnimator
        ) {
            val animatedValue = animation.animatedValue as Int
            view.binding.rootLayout.backgroundTintList = ColorStateList.valueOf(
                    animatedValue
            )
        }
    }

    private fun inflateBinding(context: Context) {
        // Adds the inflated layout to this view as its child; init runs this first because every
        // other method reads binding.
        binding = TriviaButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
