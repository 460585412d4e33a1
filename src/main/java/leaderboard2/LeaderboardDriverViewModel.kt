/*
 * Derives display values for one leaderboard row from the bound item for data binding. Each getter
 * tolerates a null item by falling back to empty text, the undefined rank icon or the transparent
 * highlight. The podium and non-podium visibilities always oppose each other, since both come from
 * isTopThree.
 */
package leaderboard2

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import com.cyrano.sense.data.model.listitems.LeaderboardDriverItem
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import com.services.onlia.sense.R

class LeaderboardDriverViewModel : ItemViewModelFactory<LeaderboardDriverItem>() {

    @get:Bindable
    @get:DrawableRes
    val rankDrawable: Int
        get() = when (item?.position) {
            // Positions 1 to 3 get their own rank icons. Any other position, or a null item, gets
            // the undefined icon.
            1 -> R.drawable.ic_leaderboard_rank_1
            2 -> R.drawable.ic_leaderboard_rank_2
            3 -> R.drawable.ic_leaderboard_rank_3
            else -> R.drawable.ic_undefined
        }

    @get:Bindable
    @get:AttrRes
    val highlightColor: Int
        get() = if (item?.isHighlighted == true) R.attr.grey1_grey5 else R.attr.transparent

    @get:Bindable
    val driverName: String
        get() = item?.name.orEmpty()

    @get:Bindable
    val positionText: String
        get() = item?.position?.toString().orEmpty()

    @get:Bindable
    val scoreText: String
        get() = item?.score.orEmpty()

    // True only for a final result ranked in the top three.
    private val isTopThree: Boolean
        get() {
            val currentItem = item
            // Both conditions must hold. For example, position 2 with isFinalResult false is not
            // top three, so the non-podium layout shows.
            return currentItem?.isFinalResult == true && currentItem.position <= 3
        }

    @get:Bindable
    val nonPodiumVisibility: Int
        get() = if (isTopThree) View.GONE else View.VISIBLE

    @get:Bindable
    val podiumVisibility: Int
        get() = if (isTopThree) View.VISIBLE else View.GONE
}
