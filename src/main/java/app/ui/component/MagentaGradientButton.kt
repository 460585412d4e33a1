/*
 * Draws a pill-shaped outlined button that gets its magenta fill from a background box inside it
 * rather than from the button's own colours. The button's background is transparent and its
 * content padding is zero, so the label's own padding is the only inset around the text.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
fun magentaGradientButton(
    modifier: Modifier = Modifier, enabled: Boolean = true, buttonText: String, onClick: () -> Unit
) {
    // The argument is a percentage, so each corner radius is half the shorter side; a 60dp tall
    // button gets 30dp radii and fully round ends.
    val shape = RoundedCornerShape(50)
    // Transparent so the inner box's magenta is what shows.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent
    )

    OutlinedButton(
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            horizontal = 0.dp, vertical = 0.dp
        ),
        onClick = { onClick() }
    ) {
        Box(
            modifier = Modifier.background(AppColors.magenta()),
            contentAlignment = Alignment.Center
        ) {
            // The 40dp and 20dp padding here sets the size of the magenta area around the label.
            Text(
                text = buttonText,
                modifier = Modifier.padding(
                    horizontal = 40.dp, vertical = 20.dp
                ),
                color = Color.White,
                style = MaterialTheme.typography.button
            )
        }
    }
}
