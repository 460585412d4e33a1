/*
 * Adapts a parameterless action into a KeyboardActionScope handler; the scope argument goes
 * unused, only the action runs.
 */
package onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

internal class KeyActionLambda2(
    private val onAction: () -> Unit
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onAction.invoke()
    }
}
