/*
 * Returns a fresh ActionVisibilityViewModel, cast to ItemViewModelFactory<Any>, each time create()
 * is called.
 */
package rewards

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import app.rewards.ActionVisibilityViewModel

class CardItemFactory internal constructor() : ItemViewModelFactory.Provider {
    override fun create(): ItemViewModelFactory<Any> {
        return ActionVisibilityViewModel() as ItemViewModelFactory<Any>
    }
}
