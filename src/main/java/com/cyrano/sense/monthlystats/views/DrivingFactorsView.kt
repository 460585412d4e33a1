/*
 * Lays out six driving-factor tabs beside a detail pane that shows the selected factor's title and
 * description. selectedFactor is the only selection state. Each tap first deactivates every tab,
 * then either clears the selection and hides the pane, or activates the tapped tab and fills in
 * its text. setScores writes each tab's score separately from selection, and it can also hide the
 * focus tab entirely.
 */
package com.cyrano.sense.monthlystats.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.services.onlia.sense.R
import app.databinding.DrivingFactorsLayoutBinding
import monthlystats.DrivingFactor
import monthlystats.DrivingScores

class DrivingFactorsView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    lateinit var binding: DrivingFactorsLayoutBinding
    /**
     * Null means no tab is selected and, after a deselect, that the right pane is hidden.
     */
    private var selectedFactor: DrivingFactor? = null

    init {
        initialize(context)
    }

    /**
     * Deactivates all six tabs. Only the tab that was active animates, because setActive animates
     * only on a real state change.
     */
    private fun resetTabs() {
        listOf(
            binding.tabAcceleration,
            binding.tabBraking,
            binding.tabCornering,
            binding.tabSpeeding,
            binding.tabIdling,
            binding.tabCoasting
        ).forEach {
            it.setActive(false)
        }
    }

    private fun initialize(context: Context) {
        binding = DrivingFactorsLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Turning on CHANGING makes size and position changes inside the left container animate as
        // well, not only views appearing or disappearing.
        val layoutTransition = binding.containerLeft.layoutTransition

        layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        // Pairs each tab with its text resources. The idling tab uses the focus strings and the
        // coasting tab uses the contextual strings, matching how setScores fills them.
        listOf(
            DrivingFactor(
                binding.tabAcceleration,
                context.getString(R.string.acceleration),
                context.getString(R.string.acceleration_desc)
            ),
            DrivingFactor(
                binding.tabBraking,
                context.getString(R.string.braking),
                context.getString(R.string.braking_desc)
            ),
            DrivingFactor(
                binding.tabCornering,
                context.getString(R.string.cornering),
                context.getString(R.string.cornering_desc)
            ),
            DrivingFactor(
                binding.tabSpeeding,
                context.getString(R.string.speed),
                context.getString(R.string.speed_desc)
            ),
            DrivingFactor(
                binding.tabIdling,
                context.getString(R.string.focus),
                context.getString(R.string.focus_desc)
            ),
            DrivingFactor(
                binding.tabCoasting,
                context.getString(R.string.contextual),
                context.getString(R.string.contextual_desc)
            )
        ).forEach {
            it.view.setOnClickListener { view ->
                resetTabs()

                // Tapping the tab that is already selected toggles it off.
                if (selectedFactor == it) {
                    it.view.setActive(false)

                    binding.containerRight.visibility = DrivingFactorsTabView.HIDDEN_VISIBILITY

                    selectedFactor = null
                } else {
                    it.view.setActive(true)

                    // subtitleText receives the factor title and titleText receives the
                    // description.
                    binding.subtitleText.text = it.factorTitle
                    binding.titleText.text = it.factorDescription

                    // The pane is shown only when moving from no selection. Switching between tabs
                    // keeps it visible and only swaps the text.
                    if (selectedFactor == null) {
                        binding.containerRight.visibility = View.VISIBLE
                    }

                    selectedFactor = it
                }
            }
        }
    }

    /**
     * A null argument leaves every tab's score text and visibility unchanged.
     */
    fun setScores(scores: DrivingScores?) {
        scores?.also { drivingScores ->
            binding.tabAcceleration.setScore(drivingScores.acceleration.toString())
            binding.tabBraking.setScore(drivingScores.braking.toString())
            binding.tabCornering.setScore(drivingScores.cornering.toString())
            binding.tabSpeeding.setScore(drivingScores.speeding.toString())
            binding.tabIdling.setScore(drivingScores.focus.toString())
            // A focus score of -1 means there is no focus score to show
            if (drivingScores.focus == -1) {
                // The focus tab is hidden for -1 and shown again for any other score.
                binding.tabIdling.visibility = DrivingFactorsTabView.HIDDEN_VISIBILITY
            } else {
                binding.tabIdling.visibility = View.VISIBLE
            }

            // The coasting tab shows the contextual score.
            binding.tabCoasting.setScore(drivingScores.contextual.toString())
        }
    }
}
