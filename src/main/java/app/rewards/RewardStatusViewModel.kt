/*
 * Turns a wallet item into bindable values for a reward status row: formatted status date, color,
 * status string resource, name text and redeem visibility. The row click sends a redeem press to
 * the item's wallet listener, and the details click sends a redeem request. Every getter reads the
 * current item, so values follow whichever item is bound at read time.
 */
package app.rewards

import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.model.RewardStatus
import app.rewards.model.WalletItem
import app.time.TimeFormatter

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.services.onlia.sense.R

@StabilityInferred(parameters = 0)
class RewardStatusViewModel(
    private val dateTimeHelper: TimeFormatter
) : ItemViewModelFactory<WalletItem>() {

    val onItemClickListener = View.OnClickListener { view -> onItemClick(view) }

    private fun onItemClick(view: View) {
        item?.let { it.onWalletItemClickListener.onRedeemPressed(it) }
    }
    private fun onDetailsClick(view: View) {
        item?.let { it.onWalletItemClickListener.onRedeemRequested(it) }
    }

    @get:Bindable
    val dateText get() = item?.let { dateTimeHelper.formatWithPattern("MMM d, yyyy", it.statusDate) } ?: ""

    /**
     * A listener is built only when the status is not OPEN, which includes a missing item, because
     * a null status compares unequal to OPEN.
     */
    val detailsClickListener
        get() = if (isNotOpen) View.OnClickListener { view -> onDetailsClick(view) } else null

    @get:Bindable
    val rewardTitle get() = item?.backgroundImageUrl ?: ""

    @get:ColorInt
    @get:Bindable
    val statusColor get() = item?.color ?: 0

    @get:StringRes
    @get:Bindable
    val statusText
        get() = when (item?.rewardStatusId) {
            RewardStatus.REWARDED -> R.string.reward_status_rewarded
            RewardStatus.REDEEMED -> R.string.reward_status_redeemed
            RewardStatus.EXPIRED -> R.string.reward_status_expired
            else -> R.string.reward_status_valid
        }

    @get:Bindable
    val descriptionText get() = item?.name?.replace(" ", "\n") ?: ""

    @get:Bindable
    val redeemVisibility get() = if (item?.rewardStatusId == RewardStatus.OPEN) View.VISIBLE else View.GONE

    @get:Bindable
    val footerText get() = item?.value ?: ""

    @get:Bindable
    val isNotOpen get() = item?.rewardStatusId != RewardStatus.OPEN

    private companion object
}
