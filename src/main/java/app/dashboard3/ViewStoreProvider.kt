/*
 * Turns a ViewModelStoreOwner producer into a ViewModelStore producer, calling the producer again
 * on every invoke.
 */
package app.dashboard3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
