/*
 * Wraps a boolean callback as a FocusState function; the Lambda arity of 1 matches its single
 * parameter.
 */
package onboarding

import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

internal class FocusChangeLambda3(
    private val onFocusChanged: (Boolean) -> Unit
) : Lambda<Unit>(1), Function1<FocusState, Unit> {

    override fun invoke(state: FocusState) {
        onFocusChanged.invoke(
            state.isFocused // pass the focus flag out
        )
    }
}
