/*
 * Draws a full-width elevated card, and a tap anywhere on the card calls onClick. The label sits
 * at the start of the card and an arrow icon at the end. The isDark flag defaults to the system
 * theme and selects the background, the text colour and the arrow drawable together.
 */
package app.insurance.billpay

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dimens.AppIcons
import app.ui.theme.AppColors

/**
 * ClaimsOptionButton is a composable function that displays a clickable card with a text and an image in a row.
 */
@Composable
fun ClaimsOptionButton(
    modifier: Modifier = Modifier,
    isDark: Boolean = isSystemInDarkTheme(),
    buttonText: String,
    onClick: () -> Unit
) {
    // The caller's modifier is applied before fillMaxWidth and clickable, so any padding the
    // caller adds lies outside the clickable area.
    Card(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
        ),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isDark) AppColors.darkSurface else Color.White,
        elevation = 8.dp
    ) {
        // SpaceBetween with two children pushes the text to the start edge and the arrow to the
        // end edge. The 20dp padding sits inside the card.
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text colour is the opposite of the background: white on the dark surface, and
            // primaryText on white.
            Text(
                text = buttonText,
                color = if (isDark) Color.White else AppColors.primaryText,
                style = MaterialTheme.typography.h2
            )
            // The arrow variant follows isDark so it matches the background. Its
            // contentDescription stays the same whatever buttonText is.
            Image(
                painter = painterResource(if (isDark) AppIcons.arrowOnDark else AppIcons.arrowOnLight),
                contentDescription = "Arrow button"
            )
        }
    }
}
