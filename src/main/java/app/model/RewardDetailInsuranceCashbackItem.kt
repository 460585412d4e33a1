/*
 * Detail item for an insurance cashback reward, with an image URL and a title for each star tier
 * and a listener for the connect action.
 */
package app.model

import android.view.View

/**
 * Passes isInsuranceConnected up as the base item's enabled flag, so the item is enabled exactly
 * when insurance is connected.
 */
data class RewardDetailInsuranceCashbackItem(
    val oneTwoStarImageUrl: String,
    val threeStarImageUrl: String,
    val fourStarImageUrl: String,
    val fiveStarImageUrl: String,
    private val onConnectNowClickListener: View.OnClickListener,
    val isInsuranceConnected: Boolean,

    val oneTwoStarTierTitle: String,
    val threeStarTierTitle: String,
    val fourStarTierTitle: String,
    val fiveStarTierTitle: String
) : RewardDetailItem(isInsuranceConnected)
