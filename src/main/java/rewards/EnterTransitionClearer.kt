/*
 * A transition listener that sets the detail fragment's enterTransition to null once any watched
 * transition ends.
 */
package rewards

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class EnterTransitionClearer internal constructor(private val target: RewardDetailFragment) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        target.enterTransition = null
    }
}
