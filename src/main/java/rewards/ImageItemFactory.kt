/*
 * Returns a new ButtonItemViewModel, cast to ItemViewModelFactory<Any>, each time create() is
 * called.
 */
package rewards

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import app.rewards.ButtonItemViewModel

class ImageItemFactory internal constructor() : ItemViewModelFactory.Provider {
    override fun create(): ItemViewModelFactory<Any> {
        return ButtonItemViewModel() as ItemViewModelFactory<Any>
    }
}
