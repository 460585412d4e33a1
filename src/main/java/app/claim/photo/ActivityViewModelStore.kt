/*
 * Lazily supplies the host activity's ViewModelStore, so view models created with it are
 * activity-scoped.
 */
package app.claim.photo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
