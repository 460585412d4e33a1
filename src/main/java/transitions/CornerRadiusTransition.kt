package transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * Shared-element transition that animates the corner radius of a CardView from startRadius to
 * endRadius (both in pixels); other views are left alone.
 */
class CornerRadiusTransition(
    private val startRadius: Int,
    private val endRadius: Int
) : Transition() {

    override fun getTransitionProperties(): Array<String> = arrayOf(PROPERTY_RADIUS)

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureRadius(transitionValues, startRadius)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureRadius(transitionValues, endRadius)
    }

    private fun captureRadius(transitionValues: TransitionValues, radius: Int) {
        if (transitionValues.view is CardView) {
            transitionValues.values[PROPERTY_RADIUS] = radius.toFloat()
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        val card = endValues?.view as? CardView ?: return null
        val from = startValues?.values?.get(PROPERTY_RADIUS) as? Float ?: return null
        val to = endValues.values[PROPERTY_RADIUS] as? Float ?: return null
        if (from == to) return null
        return ObjectAnimator.ofFloat(card, "radius", from, to)
    }

    private companion object {
        const val PROPERTY_RADIUS = "transitions:CornerRadiusTransition:radius"
    }
}
