/*
 * Fills the available space with a centered circular progress spinner and acts as a blocking
 * overlay while something loads.
 */
package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

@Composable
fun FullScreenLoader(
    isDark: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize()
            .clickable { /* Swallow clicks so the content behind the loader can't be touched */ },
        contentAlignment = Alignment.Center
    ) {
        // The caller passes the theme flag explicitly rather than reading the system setting. Dark
        // uses the accent color and light uses the secondary color.
        CircularProgressIndicator(
            color = if (isDark)
                AppColors.accentColor() else AppColors.secondaryColor()
        )
    }
}
