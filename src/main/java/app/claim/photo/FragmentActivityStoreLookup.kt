/*
 * Looks up the ViewModelStore owned by the activity that hosts the given fragment.
 */
package app.claim.photo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreLookup(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Call this only while the fragment is attached, because requireActivity throws otherwise.
        return fragment.requireActivity().viewModelStore
    }
}
