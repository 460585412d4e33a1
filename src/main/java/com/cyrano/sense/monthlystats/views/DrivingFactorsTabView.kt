/*
 * Shows one driving-factor tab: an icon, a score text, and a progress bar used as the active
 * indicator. setActive animates the bar between 0 and 100 only when the active state actually
 * flips; otherwise it jumps straight to the end value. Click listeners go to the inner container
 * instead of this frame.
 */
package com.cyrano.sense.monthlystats.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import app.databinding.DrivingFactorsTabBinding

class DrivingFactorsTabView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    companion object {
        /**
         * Used by DrivingFactorsView to hide the detail pane and the focus tab, so hidden views
         * take no layout space.
         */
        const val HIDDEN_VISIBILITY = View.GONE
    }

    private var active = false
    lateinit var binding: DrivingFactorsTabBinding

    init {
        inflate(context)
    }

    fun setIcon(drawable: Drawable) {
        binding.icon.setImageDrawable(drawable)
    }

    fun setScore(score: String) {
        binding.score.text = score
    }

    fun setActive(active: Boolean) {
        // Pair of start and end progress values; for example, activating runs from 0 to 100.
        val progress = if (active) Pair(0, 100) else Pair(100, 0)

        // True only when the state changes. For example, false to true animates 0 to 100 over 400
        // ms, while true to true just sets 100.
        if ((this.active && !active) || (!this.active && active)) {
            val anim = ObjectAnimator.ofInt(binding.progress, "progress", progress.first, progress.second)
            anim.duration = 400
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.start()
        } else {
            binding.progress.progress = progress.second
        }

        this.active = active
    }

    /**
     * Clicks are wired to the inner container, so listeners set on this view fire from that child.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.container.setOnClickListener(listener)
    }

    private fun inflate(context: Context) {
        binding = DrivingFactorsTabBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
