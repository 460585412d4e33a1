package app.dashboard.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R

/**
 * A trip's rating as five stars, the first [rate] of them filled; a rate above five fills all.
 */
@Composable
fun TripScoreView(modifier: Modifier = Modifier, rate: Int) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        for (star in 1..5) {
            Image(
                painter = painterResource(id = if (star <= rate) R.drawable.ic_star_vector else R.drawable.ic_star_deselected),
                contentDescription = stringResource(id = R.string.content_desc_image),
                modifier = Modifier.size(14.dp)
            )
        }
    }
}
