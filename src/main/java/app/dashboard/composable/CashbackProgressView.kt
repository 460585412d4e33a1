package app.dashboard.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The monthly cashback card of the dashboard: the goal's title, one progress bar for each of its
 * criteria, then the suggestion and the estimated cashback when there are any. A tap on the card
 * hands the goal's id (its priority) to onCashbackWidgetClick.
 */
@Composable
fun CashbackProgressView(
    modifier: Modifier = Modifier,
    darkTheme: Boolean = isSystemInDarkTheme(),
    data: CashbackGoal,
    onCashbackWidgetClick: (cashbackId: Int) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCashbackWidgetClick(data.priority) },
        shape = RoundedCornerShape(15.dp),
        backgroundColor = if (darkTheme) AppColors.darkBackground() else Color.White,
        elevation = 4.dp
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = data.title,
                color = if (darkTheme) Color.White else AppColors.textColor(),
                style = MaterialTheme.typography.h6
            )
            data.criteriaList.forEach { criteria ->
                Spacer(Modifier.height(15.dp))
                CashbackProgressCriteriaView(
                    darkTheme = darkTheme,
                    criteria = criteria,
                    color = if (darkTheme) AppColors.accentOnDark() else AppColors.accentOnLight()
                )
            }
            if (data.suggestion.isNotEmpty()) {
                Spacer(Modifier.height(15.dp))
                Text(
                    text = data.suggestion,
                    color = if (darkTheme) Color.White else AppColors.textSecondary(),
                    style = MaterialTheme.typography.body2
                )
            }
            if (data.estimatedCashback.isAmountNotZero()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = data.estimatedCashback.toString(),
                    color = if (darkTheme) AppColors.accentOnDark() else AppColors.accentOnLight(),
                    style = MaterialTheme.typography.subtitle1
                )
            }
        }
    }
}
