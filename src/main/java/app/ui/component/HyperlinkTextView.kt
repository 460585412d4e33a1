/*
 * Shows an annotated string as tappable text; a tap opens the URI held by each string annotation
 * at the tapped character, or calls the caller's snackbar callback if the caller's network check
 * fails.
 */
package app.ui.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts

@Composable
fun hyperlinkText(
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    annotatedLinkString: AnnotatedString,
    checkNetworkAvailable: () -> Boolean,
    showNoNetworkSnackbar: () -> Unit,
) {
    // Read during composition because the click lambda runs outside it.
    val uriHandler = LocalUriHandler.current
    ClickableText(
        text = annotatedLinkString,
        modifier = modifier,
        style = TextStyle(
            fontSize = 13.sp,
            fontFamily = AppFonts.fontFamily(),
            letterSpacing = 0.5.sp,
            textAlign = textAlign
        ),
        onClick = { offset ->
            annotatedLinkString.getStringAnnotations(
                start = offset,
                end = offset
            ).forEach { annotation ->
                if (checkNetworkAvailable()) {
                    // Annotations are matched without a tag filter, and each match checks the
                    // network separately; a tap on unannotated text does nothing.
                    uriHandler.openUri(annotation.item)
                } else {
                    showNoNetworkSnackbar()
                }
            }
        }
    )
}
