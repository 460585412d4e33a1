/*
 * Returns the fragment given at construction, serving as a store owner.
 */
package app.payment.ui

import androidx.fragment.app.Fragment

class HostFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
