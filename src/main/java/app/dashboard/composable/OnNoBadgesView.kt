/*
 * Shows a full-width rounded card with a single line of text when there are no badges. The whole
 * card, including its side margins, passes taps to the caller's onClick.
 */
package app.dashboard.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.services.onlia.sense.R
import app.ui.theme.AppFonts

@Composable
fun OnNoBadgesView(onClick: () -> Unit) {
    // clickable comes before padding, so the 20dp side margins still respond to taps. The card is
    // drawn inset by those margins, and its height follows the text because of wrapContentHeight.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 20.dp, end = 20.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(15.dp),
        content = {
            Text(
                text = stringResource(id = R.string.dashboard_no_badge_earned),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontFamily = AppFonts.fontFamily()
                )
            )
        }
    )
}
