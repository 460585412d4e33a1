/*
 * Drives the badge detail dialog from a single Badge held in LiveData, which initViewModel
 * replaces. badgeViewData derives every displayed field from that badge, including a current-tier
 * panel and, after a tier increase, a second next-tier panel. Whenever that mapping runs it
 * records the badge's tier as last shown and asks the badges manager to invalidate and refresh.
 * The click listeners read the same badge and post LiveEvents for sharing, opening the survey or
 * playing the video. Close and back both dismiss through the dialog controller.
 */
package com.cyrano.sense.badges.viewmodels

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import analytics.AnalyticsEventsTracker
import app.constants.LiveEvent
import badges.BadgesManager
import com.cyrano.sense.badges.models.Badge
import com.cyrano.sense.badges.models.BadgeDetailViewData
import com.cyrano.sense.badges.models.BadgeShare
import com.cyrano.sense.badges.models.BadgeTierViewData
import com.cyrano.sense.utils.StringOrRes
import com.services.onlia.sense.R
import app.ui.DialogController
import web.AutoClaimUiState

@StabilityInferred(parameters = 0)
class BadgeDetailFragmentViewModel(
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val badgesRepository: BadgesManager
): ViewModel(), LifecycleObserver {

    /**
     * Starts with a default Badge so badgeViewData has something to map before initViewModel
     * supplies the real one.
     */
    private val badge: MutableLiveData<Badge> = MutableLiveData(Badge())

    //region Click Listeners

    val onCloseClickListener = View.OnClickListener {
        closeDialogAction.dismiss()
    }

    val onShareClickListener = View.OnClickListener {
        badge.value?.let {
            analyticsEventsTracker.onMessage("badge_share_button_tapped")

            // Clamps the tier into 0..MAX_TIER so it can index tierColors, so currentTier 5
            // becomes 3 and gives gold. A null tier falls back to skyBlue and to the badge's own
            // congratulatory message.
            val tier = it.currentTier?.coerceIn(0, MAX_TIER)
            val backgroundColor = tier?.let { index -> tierColors[index] } ?: R.attr.skyBlue
            // Prefers the tier's congratulatory message and falls back to the badge-level one when
            // the tier lookup or its message is null.
            val message = if(tier != null) it.getTier(tier)?.congratulatoryMessage
                ?: it.congratulatoryMessage else it.congratulatoryMessage
            shareAction.post(
                BadgeShare(
                    description = message,
                    imageUrl = it.imageUrl,
                    name = it.name,
                    iconBorderColor = backgroundColor
                )
            )
        }
    }

    val onSurveyClickListener = View.OnClickListener {
        // Nothing is posted when the badge has no survey URL.
        badge.value?.let {
            it.surveyUrl?.let { surveyUrl ->
                openWebFragmentAction.post(
                    AutoClaimUiState(
                        url = surveyUrl,
                        title = StringOrRes.fromRes(R.string.badge_survey_button)
                    )
                )
            }
        }
    }

    val onWatchVideoClickListener = View.OnClickListener {
        // Nothing is posted when the badge has no video URL.
        badge.value?.let {
            it.videoUrl?.let { videoUrl ->
                openVideoAction.post(videoUrl)
            }
        }
    }

    //endregion

    //region Events

    val closeDialogAction: DialogController by lazy { DialogController() }
    val shareAction: LiveEvent<BadgeShare> = LiveEvent()
    val openWebFragmentAction: LiveEvent<AutoClaimUiState> = LiveEvent()
    val openVideoAction: LiveEvent<String> = LiveEvent()

    //endregion

    //region Live Data

    val badgeViewData: LiveData<BadgeDetailViewData> = badge.map {

        // These flags drive button visibility and choose between the tiered and untiered layouts
        // below.
        val hasSurvey = it.surveyUrl != null
        val hasVideo = it.videoUrl != null
        val hasTiers = !it.tiers.isNullOrEmpty()

        var currentTierViewState: BadgeTierViewData? = null
        var nextTierViewState: BadgeTierViewData? = null

        // A missing tier counts as 0, and the neighbours are clamped so every array index stays
        // within 0..3. For example, currentTier 3 gives nextTier 3 and previousTier 2, and
        // currentTier 0 gives previousTier 0.
        val currentTier = it.currentTier?.coerceIn(0, MAX_TIER) ?: 0
        val nextTier = (currentTier + 1).coerceAtMost(MAX_TIER)
        val previousTier = (currentTier - 1).coerceAtLeast(0)
        // lastShownTierDetail counts only when positive, so 0 or less yields null and skips the
        // level-up branch.
        val lastSeenTier = it.lastShownTierDetail.takeIf { tier -> tier > 0 }?.coerceAtMost(MAX_TIER)

        val previousTierPoints = it.getTier(previousTier)?.points ?: 0
        val currentTierPoints = it.getTier(currentTier)?.points ?: 0

        // This is the level-up case, where the badge now sits above the tier last shown. The first
        // panel shows the previous tier with a full bar into the new tier, and the second shows
        // the new tier with progress toward the next. For example, lastSeen 1 and current 2 show
        // bronze filling into silver, then silver progressing toward gold.
        if(lastSeenTier != null && currentTier > lastSeenTier && currentTier > 0){
            // The literal visibilities 4 and 0 are View.INVISIBLE and View.VISIBLE, so tier 0's
            // label is hidden but keeps its space.
            currentTierViewState = BadgeTierViewData(
                description = it.getTier(currentTier)?.description.orEmpty(),
                points = previousTierPoints.toString(),
                pointsVisibility = if(previousTierPoints == 0) View.GONE else View.VISIBLE,
                tierLabelText = tierNames[previousTier],
                tierLabelVisibility = if(previousTier == 0) 4 else 0,
                tierColor = tierColors[previousTier],
                nextLevelLabelVisibility = if(previousTierPoints != MAX_TIER) View.VISIBLE else View.GONE,
                progressDrawable = tierProgressDrawables[currentTier],
                progress = 100, // Set Progress to 100 (Max) so the progress appears full.
                progressVisibility = 0,
                progressColor = tierColors[currentTier],
                progressTierName = tierNames[currentTier],
                progressPoints = it.getTier(currentTier)?.points ?: 0,
                quickTipText = it.getTier(previousTier)?.quickTip.orEmpty(),
                quickTipVisibility = View.GONE
            )

            // At the top tier there is no next tier to describe, so the current tier's
            // congratulatory message is used instead.
            val message = if(currentTier >= MAX_TIER)
                it.getTier(currentTier)?.congratulatoryMessage
            else it.getTier(nextTier)?.description
            // At MAX_TIER nextTier equals currentTier, so the progress bar and the next-level
            // label are hidden.
            nextTierViewState = BadgeTierViewData(
                description = message.orEmpty(),
                points = currentTierPoints.toString(),
                pointsVisibility = if(currentTierPoints == 0) View.GONE else View.VISIBLE,
                tierLabelText = tierNames[currentTier],
                tierLabelVisibility = 0,
                tierColor = tierColors[currentTier],
                nextLevelLabelVisibility = if(currentTier != MAX_TIER) View.VISIBLE else View.GONE,
                progressDrawable = tierProgressDrawables[nextTier],
                progress = it.getTier(nextTier)?.progress ?: 100,
                progressVisibility = if(currentTier != MAX_TIER) View.VISIBLE else View.GONE,
                progressColor = tierColors[nextTier],
                progressTierName = tierNames[nextTier],
                progressPoints = it.getTier(nextTier)?.points ?: 0,
                quickTipText = it.getTier(currentTier)?.quickTip.orEmpty(),
                quickTipVisibility = View.GONE
            )
        } else if(hasTiers) {

            // Without a level-up only one panel is built. The top tier shows its congratulatory
            // message, an unearned badge its own description, and otherwise the next tier's
            // description.
            val message = when {
                currentTier >= MAX_TIER -> it.getTier(currentTier)?.congratulatoryMessage
                !it.earned -> it.description
                else -> it.getTier(nextTier)?.description
            }

            // Progress shows only for an earned badge below the top tier and defaults to 0 when
            // the next tier has no progress value.
            currentTierViewState = BadgeTierViewData(
                description = message.orEmpty(),
                points = currentTierPoints.toString(),
                pointsVisibility = if(currentTierPoints == 0) View.GONE else View.VISIBLE,
                tierLabelText = tierNames[currentTier],
                tierLabelVisibility = if(currentTier == 0) 4 else 0,
                tierColor = tierColors[currentTier],
                nextLevelLabelVisibility = if(currentTier != MAX_TIER) View.VISIBLE else View.GONE,
                progressDrawable = tierProgressDrawables[nextTier],
                progress = it.getTier(nextTier)?.progress ?: 0,
                progressVisibility = if(it.earned && currentTier != MAX_TIER) View.VISIBLE else View.GONE,
                progressColor = tierColors[nextTier],
                progressTierName = tierNames[nextTier],
                progressPoints = it.getTier(nextTier)?.points ?: 0,
                quickTipText = it.quickTip.orEmpty(),
                quickTipVisibility = if(!it.earned && it.quickTip != null) View.VISIBLE else View.GONE
            )
        }

        // Record the current tier as the last one shown for this badge.
        it.currentTier?.let { tier ->
            if(tier >= 0) {
                // This runs after both panels are built, so the level-up comparison above still
                // used the badge's earlier lastShownTierDetail.
                badgesRepository.setLastShownTier(
                    it.id,
                    tier,
                    true
                )

                badgesRepository.invalidate()
                badgesRepository.refresh(false)
            }
        }

        // Top-level fields switch on earned. Earned badges show the congratulatory message, the
        // earned image and the share button (8 is View.GONE when not earned). Unearned badges show
        // the description and unearned image, plus the quick tip and survey button when present.
        // The icon border uses the tier colour only for earned tiered badges.
        BadgeDetailViewData(
            name = it.name,
            description = if(it.earned) it.congratulatoryMessage else it.description,
            quickTipText = it.quickTip.orEmpty(),
            quickTipVisibility = if(!it.earned && it.quickTip != null) View.VISIBLE else View.GONE,
            imageUrl = if(it.earned) it.imageUrl else it.unearnedImageUrl,
            earned = it.earned,
            points = (it.points ?: 0).toString(),
            pointsVisibility = if((it.points ?: 0) == 0) View.GONE else View.VISIBLE,
            shareButtonVisibility = if(it.earned) 0 else 8,
            surveyButtonVisibility = if(hasSurvey && !it.earned) View.VISIBLE else View.GONE,
            videoButtonVisibility = if(hasVideo) View.VISIBLE else View.GONE,
            iconBorderColor = if(hasTiers && it.earned) tierColors[currentTier] else R.attr.lightTeal,
            currentTierProgress = currentTierViewState,
            nextTierProgress = nextTierViewState
        )
    }

    //endregion

    //region Backing Methods

    fun initViewModel(badge: Badge){
        // Setting the value re-runs badgeViewData's mapping for active observers, which also
        // records the last shown tier again.
        this.badge.value = badge
    }

    /**
     * Back and the close button share the same dismissal path.
     */
    fun onBackPressed() {
        closeDialogAction.dismiss()
    }

    //endregion

    companion object {
        /**
         * MAX_TIER is the highest tier index, and each array below holds MAX_TIER + 1 entries
         * indexed by tier, with index 0 for the untiered state.
         */
        private const val MAX_TIER = 3

        private val tierNames = arrayOf(
            R.string.undefined,
            R.string.badge_tier_bronze,
            R.string.badge_tier_silver,
            R.string.badge_tier_gold,
        )

        /**
         * These are theme attribute ids, not resolved colours.
         */
        private val tierColors = arrayOf(
            R.attr.lightTeal,
            R.attr.bronze,
            R.attr.silver,
            R.attr.gold
        )

        private val tierProgressDrawables = arrayOf(
            R.drawable.ic_undefined,
            R.drawable.progress_bar_bronze,
            R.drawable.progress_bar_silver,
            R.drawable.progress_bar_gold
        )
    }
}
