/*
 * Constraint block that pins a composable to its parent's top-end corner, linking only two edges
 * so it keeps its own size.
 */
package onboarding

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) = constrainScope
        .run {
            top.linkTo(
                anchor = parent.top
            )
            end.linkTo(
                anchor = parent.end
            )
        }
}
