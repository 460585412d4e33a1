/*
 * Holds a shared composable lambda that emits nothing, for empty slots.
 */
package app.ui.component

import androidx.compose.runtime.Composable

internal object ViewStateDisplaySingletons {
    val lambda1: @Composable () -> Unit = @Composable {
    }
}
