/*
 * Builds a pill-shaped button whose visible fill is a magenta box drawn inside a transparent
 * outlined button, with white text on top. Taps pass straight to onClick. The enabled flag reaches
 * only the outer button, and the magenta background is applied whether or not the button is
 * enabled.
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
fun MagentaSolidButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonText: String,
    fontSize: TextUnit = 18.sp,
    onClick: () -> Unit
) {
    // The transparent background lets only the inner box's colour show. RoundedCornerShape(50)
    // rounds each corner by half the shorter side, which gives pill ends. The empty PaddingValues
    // lets the box reach the button's edges.
    OutlinedButton(
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
        ),
        onClick = {
            onClick()
        },
        contentPadding = PaddingValues(),
        shape = RoundedCornerShape(50),
        enabled = enabled
    ) {
        // The caller's modifier sizes the magenta fill inside the button
        Box(
            modifier = modifier
                .background(AppColors.magenta()),
            contentAlignment = Alignment.Center
        ) {
            // The 40 dp side padding and 15 dp vertical padding set the button's size when the
            // caller's modifier does not. The explicit fontSize, 18 sp by default, takes
            // precedence over the size in the button typography style.
            Text(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 15.dp),
                text = buttonText,
                color = Color.White,
                fontSize = fontSize,
                style = MaterialTheme.typography.button
            )
        }
    }
}
