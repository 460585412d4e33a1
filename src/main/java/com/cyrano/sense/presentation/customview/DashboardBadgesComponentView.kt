/*
 * Shows a horizontal badge list and a see-all button, inflating its layout into itself in init so
 * every setter can use the binding. setBadges pairs an adapter with a layout manager that sizes
 * each item to a fixed share of its width and reports visible ranges to an inner listener. That
 * listener asks each visible badge's view model to react to its progress bar.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutDashboardBadgesBinding
import app.badges.ui.BadgeAdapter
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.utils.recyclerview.RecyclerVisibilityTracker
import com.cyrano.sense.views.ItemVisibilityLinearLayoutManager
import kotlin.math.roundToInt

class DashboardBadgesComponentView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: LayoutDashboardBadgesBinding

    init {
        inflateBinding(context)
    }

    /**
     * Each call builds a new adapter and layout manager and replaces the previous ones on the
     * list, so only the latest badges and action are shown.
     */
    fun setBadges(badgeList: List<Badge>, action: (Badge) -> Unit) {
        val adapter = BadgeAdapter(badgeList, action)
        val visibleRangeListener = VisibleRangeListener()
        val linearLayoutManager = object : ItemVisibilityLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false,
            visibleRangeListener
        ) {
            // Each item takes a fixed share of the layout manager's width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                // With WIDTH_PERCENT at 0.265, a layout manager 1000 px wide gives each item 265
                // px, so about three and three quarter items are visible at once.
                lp?.width = (width * WIDTH_PERCENT).roundToInt()
                return true
            }
        }
        binding.badgeList.layoutManager = linearLayoutManager
        binding.badgeList.adapter = adapter
    }

    private inner class VisibleRangeListener : (RecyclerVisibilityTracker.VisibleItemRange) -> Unit {

        override fun invoke(state: RecyclerVisibilityTracker.VisibleItemRange) {
            // The range includes both ends; positions with no holder, or whose holder is not a
            // BadgesAdapter.BadgeItemViewHolder, give null from the safe cast and are skipped.
            for (position in state.firstVisibleItemPosition..state.lastVisibleItemPosition) {
                (binding.badgeList.findViewHolderForLayoutPosition(position)
                        as? BadgesAdapter.BadgeItemViewHolder)?.run {
                            viewModel.onItemVisible(itemBinding.progressBar)
                }
            }
        }
    }

    private fun inflateBinding(context: Context) {
        LayoutInflater.from(context).also {
            binding = LayoutDashboardBadgesBinding.inflate(it, this, true)
        }
    }

    fun setOnSeeAllBadgesClickListener(action: () -> Unit) {
        binding.actionButton.setOnClickListener { action() }
    }

    companion object {
        const val WIDTH_PERCENT = 26.5f / 100
    }
}
