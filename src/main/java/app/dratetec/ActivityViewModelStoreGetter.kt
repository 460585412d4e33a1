/*
 * Hands out the host activity's ViewModelStore as a function, so view models kept there outlive
 * the fragment.
 */
package app.dratetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
