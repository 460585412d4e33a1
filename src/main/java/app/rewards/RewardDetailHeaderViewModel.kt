/*
 * Gives data binding a reward detail header's card click listener and header view data, both built
 * from the bound reward item. Both getters build new objects on every read, so each binding pass
 * gets a fresh listener and data instance.
 */
package app.rewards

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import app.rewards.model.RewardItem

import com.cyrano.sense.rewards.models.RewardDetailHeaderViewData
import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory

@StabilityInferred(parameters = 0)
class RewardDetailHeaderViewModel : ItemViewModelFactory<RewardItem>() {

    @get:Bindable
    val cardClickListener
        get() = item?.let { item -> View.OnClickListener { view -> onDetailClick(item, view) } }


    private fun onDetailClick(item: RewardItem, view: View) {
        item.onRewardItemClickListener.onRewardItemClick(item, view)
    }

     /**
      * Missing fields become empty strings, so header data is still built with no item; the fourth
      * argument is always true.
      */
     @get:Bindable
    val headerViewData
        get() = RewardDetailHeaderViewData(
            item?.name.orEmpty(),
            item?.description.orEmpty(),
            item?.backgroundImageUrl.orEmpty(),
            true,
            item?.logoUrl.orEmpty()
        )
}
