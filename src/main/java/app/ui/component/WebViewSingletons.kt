/*
 * Holds a shared back-arrow icon composable whose tint follows the system theme.
 */
package app.ui.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object WebViewSingletons {
    /**
     * The tint comes from isSystemInDarkTheme at composition time, giving white when dark and
     * black otherwise, regardless of any app-level theme flag.
     */
    val lambda1: @Composable () -> Unit = @Composable {
        Icon(
        	imageVector = Icons.Filled.ArrowBack,
        	contentDescription = "Button",
        	tint = if (isSystemInDarkTheme()) Color.White else Color.Black
        )
    }
}
