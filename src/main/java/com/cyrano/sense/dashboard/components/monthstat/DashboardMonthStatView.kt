/*
 * Card that shows a month's distance, trip count and leaderboard rank in an inflated binding.
 * Callers push each value through its own setter. Null counts fall back to 0, and a missing rank
 * falls back to "--".
 */
package com.cyrano.sense.dashboard.components.monthstat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.DashboardMonthStatBinding
import com.services.onlia.sense.R

@StabilityInferred(parameters = 0)
class DashboardMonthStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var binding: DashboardMonthStatBinding =
        DashboardMonthStatBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTripsCount(trips: Int?) {
        val text = binding.subtitle
        // Null trips shows as 0. For example, 12 yields "12" followed by a space and the trips
        // label.
        text.text =
            String.format("%s %s", trips?:0, context.getString(R.string.dashboard_monthly_stat_trips_lbl))
    }
    fun setLeaderboardRank(rank: Int?) {
        val text = binding.value
        // Zero and null both show "--", so rank 0 is treated as no rank; 3 shows "3".
        text.text =
            (rank?.let {
                if (it != 0)
                    "$it"
                else
                    "--"
            }
                ?: "--")
    }

    /**
     * Writes the same value field as setLeaderboardRank, so whichever setter is called last wins.
     */
    fun setRankText(rank: String){
        val text = binding.value
        text.text = "$rank"
    }
    fun setDistance(distance: Int?) {
        val text = binding.title
        // Null distance shows as 0, followed by the abbreviated km label.
        text.text = String.format(
            "%s %s",
            distance ?: 0,
            context.getString(R.string.dashboard_monthly_stat_km_lbl_abbr)
        )
    }
}
