/*
 * Returns a new CopyCodeItemViewModel, cast to ItemViewModelFactory<Any>, each time create() is
 * called.
 */
package rewards

import com.cyrano.sense.utils.recyclerview.ItemViewModelFactory
import app.rewards.CopyCodeItemViewModel

class LinkItemFactory internal constructor() : ItemViewModelFactory.Provider {
    override fun create(): ItemViewModelFactory<Any> {
        return CopyCodeItemViewModel() as ItemViewModelFactory<Any>
    }
}
