/*
 * Wraps a fixed Fragment as a no-argument function that returns it.
 */
package app.dashboard3

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment : Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
