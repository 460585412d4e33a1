/*
 * Draws one cashback criterion as a labelled progress row. The name and a current/target count sit
 * at opposite ends of a full-width row, with a linear bar beneath showing the fraction reached.
 * All colors switch on the single darkTheme flag, which defaults to the system setting but can be
 * overridden, while the bar's fill color comes from the caller.
 */
package app.dashboard.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
fun CashbackProgressCriteriaView(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    criteria: CashbackCriteria,
    color: Color,
) {
    // The background follows the same theme flag as the text colors, so the text stays readable in
    // either mode.
    Column(
        modifier = modifier.background(
            if (darkTheme) AppColors.darkBackground() else Color.White,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = criteria.name,
                color = if (darkTheme) Color.White else AppColors.lightText(),
                style = MaterialTheme.typography.subtitle2
            )

            // Shows the raw counts, so a current of 3 and a target of 5 render as 3/5.
            Text(
                text = "${criteria.current}/${criteria.target}",
                color = if (darkTheme) Color.White else AppColors.lightText(),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Spacer(Modifier.height(15.dp))

        // Converting current to Float makes this a floating-point division, so 3 of 5 gives 0.6
        // rather than the integer result 0.
        LinearProgressIndicator(
            progress = criteria.current.toFloat() / criteria.target,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            backgroundColor = if (darkTheme) AppColors.darkProgressTrack() else AppColors.lightProgressTrack()
        )
    }
}
