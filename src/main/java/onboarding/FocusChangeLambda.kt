/*
 * Turns each FocusState event into its isFocused flag and hands that boolean to the wrapped
 * callback.
 */
package onboarding

import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

internal class FocusChangeLambda(
    private val onFocusChanged: (Boolean) -> Unit
) : Lambda<Unit>(1), Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        onFocusChanged(state.isFocused)
    }
}
