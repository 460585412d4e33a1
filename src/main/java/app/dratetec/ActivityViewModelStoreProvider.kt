/*
 * Returns the fragment's host activity ViewModelStore, looked up on each call; requireActivity
 * throws when the fragment is detached.
 */
package app.dratetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
