/*
 * Gives a fragment's host activity ViewModelStore, which requireActivity reaches only while the
 * fragment is attached.
 */
package app.dratetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreLambda(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
