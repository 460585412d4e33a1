/*
 * Returns a new ClickableItemViewModel, cast to ItemViewModelFactory<Any>, each time create() is
 * called.
 */
package rewards

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import app.rewards.ClickableItemViewModel

class TextItemFactory internal constructor() : ItemViewModelFactory.Provider {
    override fun create(): ItemViewModelFactory<Any> {
        return ClickableItemViewModel() as ItemViewModelFactory<Any>
    }
}
