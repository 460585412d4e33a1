/*
 * Returns the host activity's ViewModelStore for a fragment; requireActivity throws if the
 * fragment is detached.
 */
package app.dratetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreLambda(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
