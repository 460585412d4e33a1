/*
 * Exposes one badge to a list row through data binding. Setting the badge notifies every bound
 * getter, and the getters derive ring colour attributes by comparing the badge's current tier with
 * the last tier shown. When the row becomes visible, onItemVisible either animates the ring up to
 * a newly reached tier or records that tier at once. Either way it saves the tier through the
 * manager and replaces the badge with a copy, which runs the setter's notifications again. Clicks
 * go to the adapter's listener.
 */
package com.cyrano.sense.badges.viewmodels

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import badges.BadgesManager
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.badges.models.Badge
import com.services.onlia.sense.R

/**
 * BadgeItemViewModel class handles Badge data on UI that is used via BadgesAdapter.
 */
class BadgeItemViewModel(private val listener: BadgesAdapter.OnItemClickListener, private val badgesRepository: BadgesManager) : BaseObservable() {
	var badge: Badge? = null
		set(badge) {
			field = badge
			// Generated binding ids of the bindable properties of this item
			notifyPropertyChanged(123)
			notifyPropertyChanged(34)
			notifyPropertyChanged(46)
			notifyPropertyChanged(107)
			notifyPropertyChanged(90)
			notifyPropertyChanged(111)
		}
	
	@Bindable
	@AttrRes
	fun getProgressRingColorRes(): Int {
		// Tier 1 gives bronze, 2 silver and 3 gold. A null badge, empty or null tiers, a null tier
		// or any other number falls back to lightTeal.
		var res = R.attr.lightTeal
		val currentBadge = badge
		if (currentBadge != null && currentBadge.tiers != null && !currentBadge.tiers.isEmpty()) {
			val colorTier = currentBadge.currentTier
			if (colorTier != null) {
				when (colorTier) {
					1 -> res = R.attr.bronze
					2 -> res = R.attr.silver
					3 -> res = R.attr.gold
				}
			}
		}
		return res
	}
	
	@Bindable
	@AttrRes
	fun getSecondaryProgressColorRes(): Int {
		// This is one step below the primary colour: tier 2 gives bronze and tier 3 gives silver.
		// Tier 1, like every fallback case, stays lightTeal.
		var res = R.attr.lightTeal
		val currentBadge = badge
		if (currentBadge != null && currentBadge.tiers != null && !currentBadge.tiers.isEmpty()) {
			val colorTier = currentBadge.currentTier
			if (colorTier != null) {
				when (colorTier) {
					2 -> res = R.attr.bronze
					3 -> res = R.attr.silver
				}
			}
		}
		return res
	}
	
	@Bindable
	@AttrRes
	fun getRingColorRes(): Int {
		val currentBadge = badge
		return if (currentBadge != null && currentBadge.tiers != null && !currentBadge.tiers.isEmpty()) {
			val currentTier = currentBadge.currentTier
			if (currentTier != null) {
				// For example, lastShown 1 and current 2 returns bronze until the tier is
				// recorded. A lastShown of -1 is excluded, so a first display uses the primary
				// colour directly.
				if (currentBadge.lastShownTierList < currentTier && currentBadge.lastShownTierList != -1) {
					getSecondaryProgressColorRes()
				} else {
					getProgressRingColorRes()
				}
			} else {
				getProgressRingColorRes()
			}
		} else R.attr.lightTeal
	}
	
	// Animates the ring up to a newly reached tier, then stores that tier as shown.
	fun onItemVisible(ringView: ProgressBar) {
		val currentBadge = badge
		if (currentBadge != null && currentBadge.tiers != null) {
			// Nothing happens when the tier is null or has already been shown, so a row that
			// becomes visible again does not animate again.
			if (currentBadge.currentTier != null && currentBadge.lastShownTierList < currentBadge.currentTier) {
				if (currentBadge.lastShownTierList > -1) {
					ringView.setBackgroundColor(Color.TRANSPARENT)
					// The full secondary ring shows the previous tier underneath while the
					// progress fills from 0 to 100 over 1200 ms.
					ringView.secondaryProgress = 100
					
					ObjectAnimator.ofInt(ringView, "progress", 0, 100)?.apply {
						duration = 1200
						interpolator = AccelerateDecelerateInterpolator()
						addListener(object : Animator.AnimatorListener {
							override fun onAnimationStart(animation: Animator) {}
							
							override fun onAnimationEnd(animation: Animator) {
								badgesRepository.setLastShownTier(
										currentBadge.id,
										currentBadge.currentTier
								)
								// Reassigning runs the setter, so bindings refresh; with lastShown
								// equal to current, getRingColorRes then returns the primary
								// colour.
								badge = currentBadge.copy(lastShownTierList = currentBadge.currentTier)
							}
							
							override fun onAnimationCancel(animation: Animator) {}
							override fun onAnimationRepeat(animation: Animator) {}
						})
					}?.start()
				} else {
					// When lastShown is -1, the tier is stored without any animation.
					badgesRepository.setLastShownTier(currentBadge.id, currentBadge.currentTier)
					badge = currentBadge.copy(lastShownTierList = currentBadge.currentTier)
				}
			}
		}
	}
	
	@Bindable
	fun getImageUrl(): String? {
		// An earned badge shows imageUrl; otherwise unearnedImageUrl is shown. A null badge yields
		// null.
		return if (badge != null && badge!!.earned) badge?.imageUrl else badge?.unearnedImageUrl
	}
	
	@Bindable
	fun getTitle(): String? = badge?.name
	
	@Bindable
	fun isEarned(): Boolean = badge != null && badge!!.earned
	
	fun onItemClick() {
		// With no badge set, the click is ignored.
		badge?.run { listener.onItemClick(this) }
	}
}
