/*
 * Renders one claim's detail screen: a full-width card holding the claim's contents, with a
 * tappable email row below it. The single isHighlighted flag switches the card background, the row
 * text colour and the arrow image together, so all three always show the same variant. Taps on the
 * row go to the caller through onEmailClick, and the composable holds no state of its own.
 */
package app.claimdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R
import app.model.ClaimDetails
import app.ui.theme.AppColors

@Composable
@UiComposable
internal fun ClaimDetailContent(
    claimDetails: ClaimDetails,
    isHighlighted: Boolean,
    onEmailClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 32.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Details card
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = if (isHighlighted) AppColors.highlightedCard() else AppColors.cardBackground(),
            elevation = 0.dp
        ) {
            // The function returned by ClaimDetailContentLambda is invoked at once, so its output
            // is emitted inside the card's content on every recomposition.
            ClaimDetailContentLambda(isHighlighted, claimDetails)()
        }

        // Fixed 40dp gap that separates the card from the email row.
        Spacer(modifier = Modifier.height(40.dp))

        // Email Us Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onEmailClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the text and the arrow to opposite edges. Because the click
            // handler sits on the Row, the empty space between them is tappable too.
            Text(
                text = "Email us about this claim",
                style = MaterialTheme.typography.body1,
                color = if (isHighlighted) Color.White else AppColors.textSecondary()
            )
            // The arrow drawable follows isHighlighted just as the text colour does: the light
            // arrow on the highlighted variant, and the dark one otherwise.
            Image(
                painter = painterResource(
                    id = if (isHighlighted) R.drawable.arrow_light else R.drawable.arrow_dark
                ),
                contentDescription = "Arrow",
            )
        }
    }
}
