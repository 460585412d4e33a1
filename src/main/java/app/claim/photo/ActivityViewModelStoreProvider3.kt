/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope;
 * requireActivity throws if the fragment is detached.
 */
package app.claim.photo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
