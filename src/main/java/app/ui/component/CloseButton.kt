/*
 * Provides an icon button showing a black drop-down arrow that runs the caller's click handler.
 */
package app.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        content = closeButtonContent
    )
}

/**
 * A top-level lambda, so every CloseButton reuses this one content instance.
 */
private val closeButtonContent: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowDropDown, "close button", tint = Color.Black)
}
