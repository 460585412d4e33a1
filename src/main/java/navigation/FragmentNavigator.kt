package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.FragmentNavigator2

/**
 * Kotlin entry to FragmentNavigator2's replace transaction, so callers can name the tag and the
 * container.
 */
object FragmentNavigator {

    @JvmStatic
    fun <T : Fragment> beginReplace(
        fragmentManager: FragmentManager?,
        fragment: T,
        tag: String,
        contentId: Int
    ): FragmentNavigator2.FragmentTransactionBuilder<T> =
        FragmentNavigator2.beginReplace(fragmentManager, fragment, tag, contentId)
}
