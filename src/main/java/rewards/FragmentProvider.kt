/*
 * A function object that returns the same fragment, given at construction, on every call.
 */
package rewards

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
