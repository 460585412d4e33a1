package onboarding

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls onPerformed when the condition returns true; otherwise calls onDismiss and shows a short
 * dummy snackbar.
 */
internal class SnackbarActionLambda(
    private val condition: () -> Boolean,
    private val onPerformed: () -> Unit,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val state: SnackbarHostState,
) : () -> Unit {
    /**
     * Lets an instance be passed wherever a () -> Unit is expected.
     */
    override fun invoke() {
        invokeAction()
    }

    /**
     * The condition is evaluated anew on every call, so exactly one of onPerformed or onDismiss
     * runs each time.
     */
    fun invokeAction() {
        if (condition()) {
            onPerformed()
        } else {
            // After onDismiss(), a short "dummy" snackbar is shown in a new coroutine.
            onDismiss()
            // The snackbar is shown in a new coroutine because showSnackbar suspends until the
            // snackbar is dismissed, and invokeAction must return at once.
            scope.launch {
                state.showSnackbar(
                    message = "dummy",
                    actionLabel = null,
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }
}
