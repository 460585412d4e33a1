package onboarding

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.ui.component.ButtonWithLeftIcon
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Label of the action of the onboarding screens' snackbars, which dismisses them. */
internal const val SNACKBAR_ACTION_LABEL = "OK"

/** How long an onboarding snackbar stays before it closes itself, in milliseconds. */
internal const val SNACKBAR_DURATION = 3000L

/** Separates the action icon's resource id from the action label in a snackbar's action label. */
private const val ACTION_ICON_SEPARATOR = '|'

/**
 * Shows a snackbar in place of the one on screen: the current one is dismissed first, so the new
 * one never waits behind it. The snackbar closes after [durationInMillis]; its action, drawn by
 * [ButtonIconContent] with [actionIcon], closes it earlier.
 */
internal fun CoroutineScope.dismissCurrentSnackbarAndShowNew(
    hostState: SnackbarHostState,
    message: String = "",
    actionLabel: String,
    durationInMillis: Long,
    @DrawableRes actionIcon: Int
): Job = launch {
    hostState.currentSnackbarData?.dismiss()
    val showing = launch {
        hostState.showSnackbar(message, "$actionIcon$ACTION_ICON_SEPARATOR$actionLabel", SnackbarDuration.Indefinite)
    }
    delay(durationInMillis)
    // Cancelling showSnackbar takes the snackbar off the screen.
    showing.cancel()
}

/**
 * The action of a snackbar shown by [dismissCurrentSnackbarAndShowNew]: its icon, described by its
 * label, which closes the snackbar.
 */
@Composable
internal fun ButtonIconContent(snackbarData: SnackbarData) {
    val action = snackbarData.actionLabel ?: return
    val icon = action.substringBefore(ACTION_ICON_SEPARATOR).toIntOrNull() ?: return
    IconButton(onClick = { snackbarData.performAction() }) {
        Icon(painter = painterResource(icon), contentDescription = action.substringAfter(ACTION_ICON_SEPARATOR))
    }
}

/** A social sign-in button: the provider's icon and name, as on the email check screen. */
@Composable
internal fun SocialLoginButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    onClickButton: () -> Unit
) {
    ButtonWithLeftIcon(
        modifier = modifier,
        buttonText = title,
        buttonTextColor = AppColors.neutral(),
        buttonTextFontFamily = AppFonts.labelBold(),
        onClick = onClickButton,
        iconPainter = icon,
        iconContentDescription = title
    )
}
