/*
 * Holds what a badge tier view shows as texts, resource ids and View visibility constants;
 * defaults give bronze styling, zero points and progress, and hide the quick tip and next-level
 * label.
 */
package com.cyrano.sense.badges.models

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.services.onlia.sense.R

data class BadgeTierViewData(
    val description: String = "",
    val points: String = "0",
    val pointsVisibility: Int = View.VISIBLE,
    @StringRes val tierLabelText: Int = R.string.undefined,
    val tierLabelVisibility: Int = View.VISIBLE,
    val tierColor: Int = R.attr.bronze,
    val nextLevelLabelVisibility: Int = View.GONE,
    @DrawableRes val progressDrawable: Int = R.drawable.progress_bar_bronze,
    val progress: Int = 0,
    val progressVisibility: Int = View.VISIBLE,
    @AttrRes val progressColor: Int = R.attr.bronze,
    @StringRes val progressTierName: Int = R.string.undefined,
    val progressPoints: Int = 0,
    val quickTipText: String? = "",
    val quickTipVisibility: Int = View.GONE
)
