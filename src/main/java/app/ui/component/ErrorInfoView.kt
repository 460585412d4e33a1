/*
 * Renders an error state as a horizontally centered column with an icon, then a large title, then
 * a body message. Both texts are white in dark theme and use the app text color otherwise. The
 * theme flag defaults to the system setting, so callers can force either look.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun ErrorInfoView(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    icon: Painter,
    errorTitle: String,
    errorMessage: String
) {
    Column(
        modifier = modifier.background(Color.Transparent),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = icon,
            contentDescription = ""
        )

        // The explicit 24sp size takes precedence over the size in the h1 style. The 24dp top
        // padding sets the icon-to-title gap, which is wider than the 16dp title-to-message gap
        // below.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = errorTitle,
            textAlign = TextAlign.Center,
            color = if (darkTheme) Color.White else AppColors.textColor(),
            fontSize = 24.sp,
            style = MaterialTheme.typography.h1
        )

        // This text keeps the same 16dp side insets as the title, so both blocks wrap to the same
        // width. It takes its size from body2 because no explicit fontSize is given.
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            text = errorMessage,
            textAlign = TextAlign.Center,
            color = if (darkTheme) Color.White else AppColors.textColor(),
            style = MaterialTheme.typography.body2
        )
    }
}
