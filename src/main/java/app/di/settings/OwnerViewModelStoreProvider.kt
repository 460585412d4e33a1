/*
 * Adapts a lazily supplied ViewModelStoreOwner into a function that returns its ViewModelStore,
 * looking the owner up again on every call.
 */
package app.di.settings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
