/*
 * Wraps content in MaterialTheme with the app's typography and shapes, leaving colors at Material
 * defaults.
 */
package app.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        content = content,
        typography = AppTypography,
        shapes = AppShapes
    )
}
