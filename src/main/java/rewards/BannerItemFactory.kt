/*
 * Supplies a new RewardDetailHeaderViewModel on each create() call, cast to
 * ItemViewModelFactory<Any>.
 */
package rewards

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import app.rewards.RewardDetailHeaderViewModel

class BannerItemFactory internal constructor() : ItemViewModelFactory.Provider {
    override fun create(): ItemViewModelFactory<Any> {
        return RewardDetailHeaderViewModel() as ItemViewModelFactory<Any>
    }
}
