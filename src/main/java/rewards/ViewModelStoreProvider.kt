/*
 * Calls the owner function each time and returns that owner's ViewModelStore, so the owner is only
 * looked up when the store is asked for.
 */
package rewards

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner().viewModelStore
}
