package app.badges.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutItemDashboardBadgeBinding
import app.time.getThemeColor
import com.cyrano.sense.badges.models.Badge
import com.services.onlia.sense.R

class BadgeAdapter(
    private val badgeList: List<Badge>,
    private val onBadgeClick: (Badge) -> Unit
) : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutItemDashboardBadgeBinding.inflate(inflater, parent, false)
        return BadgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        val badge = badgeList[position]
        holder.bind(badge)
    }

    override fun getItemCount(): Int = badgeList.size

    /**
     * Inner so handleClick can reach the adapter's onBadgeClick.
     */
    inner class BadgeViewHolder(private val itemBinding: LayoutItemDashboardBadgeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Returns appropriate color for the progress bar based on the current tier
         * - Level 1 (Bronze): bronze color
         * - Level 2 (Silver): silver color
         * - Level 3 (Gold): gold color
         * - Default: light teal color
         */
        @AttrRes
        private fun getProgressAttr(badge: Badge): Int {
            // Badges without tiers always get the default colour, whatever currentTier holds.
            if(badge.tiers.isNullOrEmpty()){
                return R.attr.lightTeal
            }
            // Any value outside 1 to 3, including null, falls back to the default colour.
            return when(badge.currentTier) {
                1 -> R.attr.bronze
                2 -> R.attr.silver
                3 -> R.attr.gold
                else -> R.attr.lightTeal
            }
        }

        /**
         * Returns the background color for the progress bar
         * - Current tier not shown yet: secondary progress color
         * - Otherwise: progress color of the current tier
         */
        @AttrRes
        private fun getBackgroundAttr(badge: Badge): Int {
            if(badge.tiers.isNullOrEmpty()){
                return R.attr.lightTeal
            }
            // The tier counts as reached when currentTier is null, when lastShownTierList is at or
            // past it, or when lastShownTierList is -1. Otherwise the background takes the
            // previous tier's colour.
            val currentTier = badge.currentTier

            // Check if unlocked for the current tier
            val isUnlocked =
                currentTier == null || badge.lastShownTierList >= currentTier || badge.lastShownTierList == -1

            return if (isUnlocked) {
                getProgressAttr(badge)
            } else {
                getSecondaryProgressAttr(badge)
            }
        }

        /**
         * Returns the secondary progress color based on the current tier
         * - Level 2 (Silver): Bronze color
         * - Level 3 (Gold): Silver color
         * - Otherwise: Default color
         */
        @AttrRes
        private fun getSecondaryProgressAttr(badge: Badge): Int {
            if(badge.tiers.isNullOrEmpty()){
                return R.attr.lightTeal
            }
            // This gives the tier below the current one, so currentTier 3 gives silver. Tier 1 has
            // nothing below it and gets the default.
            return when(badge.currentTier) {
                2 -> R.attr.bronze
                3 -> R.attr.silver
                else -> R.attr.lightTeal
            }
        }

        fun bind(badge: Badge) {

            // The listener is replaced on every bind so that a recycled holder reports the badge
            // it now shows.
            itemBinding.rootLayout.setOnClickListener { handleClick(badge, it) }

            itemBinding.setBadge(badge)
            // All three tints are set on each bind, because a recycled progress bar still carries
            // the tints of its previous badge.
            with(itemBinding.progressBar) {
                val context = itemBinding.root.context
                backgroundTintList = ColorStateList.valueOf(context.getThemeColor(getBackgroundAttr(badge)))
                progressTintList = ColorStateList.valueOf(context.getThemeColor(getProgressAttr(badge)))
                secondaryProgressTintList = ColorStateList.valueOf(context.getThemeColor(getSecondaryProgressAttr(badge)))
            }
        }

        private fun handleClick(badge: Badge, view: View) {

            onBadgeClick.invoke(badge)
        }

    }
}
