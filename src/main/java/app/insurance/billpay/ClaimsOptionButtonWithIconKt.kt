/*
 * Draws a full-width, clickable card for a claim option, with a leading icon and label on the left
 * and an arrow on the right. The one selected flag switches the card background, the label color
 * and the arrow drawable together, so the three always match.
 */
package app.insurance.billpay

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import app.ui.theme.AppColors
import app.dimens.AppIcons

/**
 * When selected is omitted, it follows the system dark theme, so dark mode shows the selected
 * style by default.
 */
@Composable
public fun ClaimsOptionButtonWithIcon(modifier: Modifier = Modifier, selected: Boolean = isSystemInDarkTheme(),
                               buttonText: String, onClick: () -> Unit,
                               @DrawableRes iconRes: Int) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // full-width click area.
    val modifier = modifier
        .then(
            Modifier.fillMaxWidth().clickable { onClick() }
        )
    // Selected cards use the theme's selected background with white text below, and unselected
    // cards are white with the default text color.
    val backgroundColor = if (selected) {
        AppColors.selectedBackground()
    } else {
        Color.White
    }
    val shape = RoundedCornerShape(10.dp)
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 8.dp
    ) {
        // SpaceBetween keeps the icon-and-label group at the start and pushes the arrow to the end
        // of the padded row.
        Row(
            Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Icon claim type",
                )
                Spacer(modifier = Modifier.width(20.dp))
                Text(
                    text = buttonText,
                    color = if (selected) {
                        Color.White
                    } else {
                        AppColors.defaultText()
                    },
                    style = MaterialTheme.typography.h2,
                )
            }
            // The arrow image also follows selected, keeping it matched to the card background.
            Image(
                painter = painterResource(
                    id = if (selected) {
                        AppIcons.arrowSelected
                    } else {
                        AppIcons.arrowUnselected
                    }
                ),
                contentDescription = "Arrow button",
            )
        }
    }
}
