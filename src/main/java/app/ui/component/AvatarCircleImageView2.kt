/*
 * Shows a tappable 90 dp circular avatar loaded by Coil, sending the caller's token as a "token"
 * request header. The same placeholder drawable appears while the image loads and again if the
 * load fails.
 */
package app.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun AvatarCircleImageView(imageUrl: String, token: String, onClick: () -> Unit) {
    // An empty URL loads nothing, so the error drawable is shown
    val request = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl.takeIf { it.isNotEmpty() })
        .addHeader("token", token)
        .error(R.drawable.ic_avatar_placeholder)
        .build()
    val description = stringResource(id = R.string.content_desc_avatar)

    // Clickable comes before the clip in the modifier chain, so the clip shapes only what is
    // drawn, and the click area stays the full 90 dp square.
    AsyncImage(
        model = request,
        contentDescription = description,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .clickable { onClick() }
            .size(90.dp)
            .clip(CircleShape),
        placeholder = painterResource(id = R.drawable.ic_avatar_placeholder)
    )

}
