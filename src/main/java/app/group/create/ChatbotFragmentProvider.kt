package app.group.create

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment, used as the owner of its view model store.
 */
class ChatbotFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always returns the same fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
