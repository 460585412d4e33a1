/*
 * Holds one shared composable lambda that draws the close drawable with a localized content
 * description, for use wherever composable slot content is expected.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.services.onlia.sense.R

internal object CloseButtonSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        Image(
        	painter = painterResource(R.drawable.ic_close),
        	contentDescription = stringResource(R.string.content_desc_close)
        )
    }
}
