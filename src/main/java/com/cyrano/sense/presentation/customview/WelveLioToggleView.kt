/*
 * Shows a trip-detection toggle whose icon tint, subtitle and visible animator child follow the
 * WelveLioState passed to setState. The last state is remembered, so the lazily created pulsing
 * animation is restarted when the view is attached and cancelled when it is detached, but only
 * while a trip is in progress. The click listener and the switch's checked value are set
 * separately, and setState leaves them alone.
 */
package com.cyrano.sense.presentation.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.WelveLioToggleBinding
import app.time.getThemeColor
import com.cyrano.sense.model.WelveLioState
import com.services.onlia.sense.R

class WelveLioToggleView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private companion object

    // Pulses the icon tint between the theme colour and teal while a trip is recording
    private val iconAnimation by lazy {
        // Interpolates in ARGB from the themed colour to teal at 500 ms per direction. The update
        // listener reads binding, which init assigns before any caller can reach this.
        ValueAnimator.ofArgb(context.getThemeColor(
            R.attr.white_grey4),
            ContextCompat.getColor(context, R.color.teal)
        )
            .apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 500L
                addUpdateListener { animator ->
                    binding.iconView.setColorFilter((animator.animatedValue as Int))
                }
            }
    }

    private lateinit var binding: WelveLioToggleBinding

    /**
     * Null until the first setState call, so attaching and detaching leave the animation alone
     * before then.
     */
    private var currentState: WelveLioState? = null

    init {
        inflateBinding()
    }

    fun setOnSwitchClickListener(listener: View.OnClickListener) {
        // The same listener goes on the container and on the switch, so tapping either one fires
        // it.
        setOnClickListener(listener)
        binding.toggleSwitch.setOnClickListener(listener)
    }

    fun setState(state: WelveLioState) {
        currentState = state
        when (state) {
            WelveLioState.DETECTING_TRIPS -> {
                binding.viewAnimator.displayedChild = 0
                iconAnimation.cancel()
                binding.iconView.setColorFilter(context.getThemeColor(R.attr.grey4_white))
                binding.titleText.setText(R.string.trip_detection_toggle_subtitle_enabled)
                binding.titleText.setTextColor(context.getThemeColor(R.attr.grey3))
            }
            WelveLioState.TRIP_IN_PROGRESS -> {
                binding.viewAnimator.displayedChild = 0
                // No fixed tint is set here, and from now on the animator drives the icon colour.
                iconAnimation.start()
                binding.titleText.setText(R.string.trip_detection_toggle_subtitle_recording)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.teal)
                )
            }
            WelveLioState.PROCESSING_TRIP -> {
                binding.viewAnimator.displayedChild = 1
                // Cancelling stops the tint at the last value the animator applied, since this
                // branch sets no fixed tint.
                iconAnimation.cancel()
                binding.titleText.setText(R.string.trip_detection_toggle_subtitle_saving)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(context, R.color.teal)
                )
            }
            WelveLioState.DISABLED -> {
                binding.viewAnimator.displayedChild = 0
                iconAnimation.cancel()
                binding.iconView.setColorFilter(context.getThemeColor(R.attr.grey4_white))
                binding.titleText.setText(R.string.trip_detection_toggle_subtitle_disabled)
                binding.titleText.setTextColor(context.getThemeColor(R.attr.grey3))
            }
            else -> {
                // Do nothing;
            }
        }
        // Runs for every state, including values not matched above, which only update
        // currentState.
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (currentState == WelveLioState.TRIP_IN_PROGRESS) iconAnimation.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the infinite animator while the view is detached; onAttachedToWindow restarts it
        // if the state is still TRIP_IN_PROGRESS.
        if (currentState == WelveLioState.TRIP_IN_PROGRESS) iconAnimation.cancel()
        super.onDetachedFromWindow()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        this.binding = WelveLioToggleBinding.inflate(
            /* inflater = */ inflater,
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    fun setChecked(isActive: Boolean) {
        // Only the switch changes; the title, tint and animation stay as setState left them.
        binding.toggleSwitch.isChecked = isActive
    }

}
