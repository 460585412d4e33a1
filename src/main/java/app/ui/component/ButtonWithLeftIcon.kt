/*
 * Draws a white pill-shaped button with an icon followed by a label, where the caller chooses the
 * label's color, font family and size.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ButtonWithLeftIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    buttonText: String,
    buttonTextColor: Color,
    buttonTextFontFamily: FontFamily,
    buttonTextFontSize: TextUnit = 16.sp,
    onClick: () -> Unit,
    iconPainter: Painter,
    iconContentDescription: String?
) {
    // RoundedCornerShape(50) rounds each corner by half the shorter side, so both ends are
    // semicircles. Content padding is zero, so all spacing comes from the children: 20 dp on each
    // side of the icon and 10 dp above and below it, then 15 dp above and below the label and 40
    // dp after it.
    Button(onClick = { onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        contentPadding = PaddingValues(0.dp),
        content = {
            Image(
                painter = iconPainter,
                contentDescription = iconContentDescription,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)
            )
            Text(
                buttonText,
                modifier = Modifier.padding(top = 15.dp, bottom = 15.dp, end = 40.dp),
                color = buttonTextColor,
                fontSize = buttonTextFontSize,
                fontFamily = buttonTextFontFamily
            )
        })
}
