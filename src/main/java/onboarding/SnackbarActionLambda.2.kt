/*
 * Zero-argument handler that checks a condition each time it is called and then either runs two
 * actions or shows a snackbar through the given scope and host state.
 */
package onboarding

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs both actions when the condition holds, otherwise shows a short snackbar.
internal class SnackbarActionLambda(
    private val condition: () -> Boolean,
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (() -> Unit) {
    override fun invoke() {
        // The condition is evaluated again on every call, not captured once at construction.
        if (condition.invoke()) {
            firstAction.invoke()
            // Runs only after firstAction returns, on the same thread.
            secondAction.invoke()
        } else {
            // showSnackbar suspends until the snackbar is dismissed, so it is launched in the
            // scope and invoke returns at once.
            scope.launch {
                snackbarHostState.showSnackbar(
                    message = "dummy",
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
