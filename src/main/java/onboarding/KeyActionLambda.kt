/*
 * Runs a no-argument callback when a keyboard action fires, ignoring the KeyboardActionScope it is
 * given.
 */
package onboarding

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda

internal class KeyActionLambda(
    private val onAction: () -> Unit
) : Lambda<Unit>(1), Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onAction()
    }
}
