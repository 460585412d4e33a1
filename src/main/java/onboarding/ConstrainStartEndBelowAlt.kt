/*
 * Constraint block that stacks a composable directly beneath the given reference and centres it
 * between the parent's start and end.
 */
package onboarding

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartEndBelowAlt(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope
        .run {
            start.linkTo(
                anchor = parent.start
            )
            end.linkTo(
                anchor = parent.end
            )
            // The reference should come from the same ConstraintLayout; only its bottom edge is
            // used.
            top.linkTo(
                anchor = reference.bottom
            )
        }
}
