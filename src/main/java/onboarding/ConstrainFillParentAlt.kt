/*
 * Constraint block that anchors a composable's top, bottom, start and end to the matching edges of
 * its parent layout.
 */
package onboarding

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainFillParentAlt : (ConstrainScope) -> Unit {
    /**
     * Opposite edges are linked in pairs, so without stretching dimensions the child sits centred
     * rather than resized.
     */
    override fun invoke(constrainScope: ConstrainScope) = constrainScope
        .run {
            top.linkTo(
                anchor = parent.top
            )
            bottom.linkTo(
                anchor = parent.bottom
            )
            start.linkTo(
                anchor = parent.start
            )
            end.linkTo(
                anchor = parent.end
            )
        }
}
