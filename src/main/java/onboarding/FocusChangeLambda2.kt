/*
 * Reduces each FocusState to isFocused and forwards it to the stored callback, discarding every
 * other focus detail.
 */
package onboarding

import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda

internal class FocusChangeLambda2(
    private val onFocusChanged: (Boolean) -> Unit
) : Lambda<Unit>(1), Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        onFocusChanged.invoke(
            state.isFocused
        )
    }
}
