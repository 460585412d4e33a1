/*
 * Shows a remote image, loaded asynchronously by Coil from the given URL, as a tappable 83dp
 * circle. Its accent-colored ring has a width the caller chooses.
 */
package app.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.services.onlia.sense.R
import app.ui.theme.AppColors

@Composable
fun GroupLeaderboardColorImageView(
    imageUrl: String,
    borderWidth: Dp,
    onClick: () -> Unit
) {
    // clickable sits before clip, so the touch area is the full 83dp square rather than only the
    // circle. The border is drawn after clipping, so it traces the circle edge.
    val modifier = Modifier
        .clickable(onClick = onClick)
        .size(83.dp)
        .clip(CircleShape)
        .border(borderWidth, AppColors.accentColor(), CircleShape)

    // FillWidth scales the image to the 83dp width, and any extra height is cut off by the
    // circular clip.
    AsyncImage(
        model = imageUrl,
        contentDescription = stringResource(R.string.content_desc_group_image),
        modifier = modifier,
        contentScale = ContentScale.FillWidth
    )
}
