/*
 * Shows a web page inside a Compose screen, with a top bar holding a title and a back arrow above
 * an embedded Android WebView. The WebView is built by WebViewFactory.instance, and the update
 * block calls loadUrl with the current url, so the page loads after creation and again when a
 * recomposition supplies a different url. Back navigation is reported to the caller through
 * onBackPressed.
 */
package app.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppColors

@Composable
fun AppWebView(
    toolbarText: String,
    url: String,
    onBackPressed: () -> Unit
) {
    // With enabled set to false this handler is inactive, so system back presses are not routed to
    // onBackPressed here; only the toolbar arrow calls it.
    BackHandler(false) {
        onBackPressed()
    }
    // In dark theme the bar is black with a white title and icon; otherwise it is white, and both
    // use AppColors.toolbarText().
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = toolbarText,
                        fontSize = 18.sp,
                        color = if(isSystemInDarkTheme()) Color.White else AppColors.toolbarText(),
                        style = MaterialTheme.typography.button,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackPressed()
                        },
                        content = {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Localized description", tint = if(isSystemInDarkTheme()) Color.White else AppColors.toolbarText())
                        }
                    )
                },
                backgroundColor = if(isSystemInDarkTheme()) Color.Black else Color.White
            )
        },
        content = {
            AndroidView(
                factory = WebViewFactory.instance,
                modifier = Modifier.background(Color.Green),
                update = { view ->
                    view.loadUrl(url)
                }
            )
        }
    )
}
