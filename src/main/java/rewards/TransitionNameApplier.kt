/*
 * Gives a reward detail header's card, title text, subtitle text and icon transition names that
 * end in the item index, so each position gets its own shared-element names. Views with no
 * RewardDetailHeaderBinding are left unchanged.
 */
package rewards

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.RewardDetailHeaderBinding

internal object TransitionNameApplier : (View, Int) -> Unit {
    override fun invoke(view: View, index: Int) {
        val headerBinding = DataBindingUtil.getBinding<RewardDetailHeaderBinding>(view)
        if (headerBinding != null) {
            // For index 3 this gives the name rewardDetailCardTransition:3.
            headerBinding.cardView.transitionName = "rewardDetailCardTransition:$index"

            val headerSubBinding = headerBinding.headerView.binding

            headerSubBinding.subtitleText.transitionName = "rewardDetailTitleTransition:$index"
            headerSubBinding.titleText.transitionName =
                "rewardDetailSubtitleTransition:$index"
            headerSubBinding.icon.transitionName = "rewardDetailImageTransition:$index"
        }
    }
}
