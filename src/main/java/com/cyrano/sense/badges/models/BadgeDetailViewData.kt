package com.cyrano.sense.badges.models

import android.view.View
import androidx.annotation.AttrRes
import com.services.onlia.sense.R

/**
 * Used to keep track of screen states of the badge detail view.
 */
data class BadgeDetailViewData(
    val name: String? = "", // Badge name
    val description: String? = "", // Badge description
    val imageUrl: String? = "", // Badge image URL
    val earned: Boolean = false, // Whether badge is currently earned (true) or not (false)
    val points: String = "0", // "X Points" text
    val quickTipText: String? = "", // Quick Tip text
    val quickTipVisibility: Int = View.GONE, // Quick Tip layout visibility
    val pointsVisibility: Int = View.VISIBLE, // Points text visibility
    val shareButtonVisibility: Int = View.GONE, // Share button visibility
    val surveyButtonVisibility: Int = View.GONE, // Survey button visibility
    val videoButtonVisibility: Int = View.GONE, // Video button visibility
    @AttrRes val iconBorderColor: Int = R.attr.lightTeal, // Icon border color
    val currentTierProgress: BadgeTierViewData? = null, // Current badge tier progress
    val nextTierProgress: BadgeTierViewData? = null, // Next badge tier progress
)
