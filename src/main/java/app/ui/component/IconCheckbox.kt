/*
 * Draws a stateless checkbox as one of two drawable images and reports each tap as a request to
 * flip it. The caller owns the checked value and must pass the new value back for the icon to
 * change.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R

@Composable
fun IconCheckbox(modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Remembered so the same source survives recomposition, and paired with a null indication so
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val icon = if (checked) {
        painterResource(R.drawable.ic_checkbox_checked)
    } else {
        painterResource(R.drawable.ic_checkbox_unchecked)
    }
    // Padding comes before clickable, so the 5 dp margin is part of the tap target. A tap while
    // checked is false calls onCheckedChange(true), and the other way round.
    Box(
        modifier = modifier.padding(5.dp)
            .clickable(interactionSource = interactionSource, indication = null, onClick = {
                onCheckedChange(!checked)
            }),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            modifier = Modifier,
            painter = icon,
            contentDescription = "Checkbox Icon"
        )
    }
}
