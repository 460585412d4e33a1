package onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

/**
 * Adapts a zero-argument callback to Function1 of KeyboardActionScope, as keyboard actions expect.
 */
internal class KeyActionLambda3(
    private val onAction: () -> Unit
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {

    /**
     * The scope argument is dropped, so defaultKeyboardAction is never invoked from here.
     */
    override fun invoke(scope: KeyboardActionScope) {
        onAction.invoke() // runs the action callback handed in by the creator
    }
}
