/*
 * Renders a fixed-height onboarding sheet telling the user a social account already exists, with
 * content chosen by the pair of loginProvider and providerIcon. A title and close button are
 * always shown. A provider-specific subtitle and one central action follow: a Google sign-in
 * button, a Facebook reset-password button, or an error text when both inputs are null. Every
 * action is reported through the caller's lambdas, and only the reset button reads network state.
 * An offline reset tap shows a snackbar through state the sheet keeps in remembered composition
 * state.
 */
package onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.component.magentaGradientButton
import app.ui.theme.AppColors
import com.services.onlia.sense.R
import kotlinx.coroutines.launch
import login.LoginProvider

@Composable
fun SocialAccountExistsBottomSheet(
    modifier: Modifier = Modifier,
    loginProvider: LoginProvider?,
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    providerIcon: Pair<Painter, String>?,
    onClickSocialLoginButton: () -> Unit,
    onClickCloseButton: () -> Unit,
    onClickAnotherAccountButton: () -> Unit,
    checkNetworkAvailable: () -> Boolean,
    onResetPasswordClick: () -> Unit
) {

    // remember keeps one SnackbarHostState across recompositions, so a snackbar already on screen
    // is not dropped when the sheet recomposes.
    val snackBarHostState = remember { SnackbarHostState() }
    // showSnackbar is a suspend call, so the click handler needs this composition-bound scope to
    // run it; the scope is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()


    // Children are placed only through the references created below, inside a fixed 350dp height,
    // and the background follows isDarkTheme rather than the theme's surface color.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(350.dp)
            .background( color = if(isDarkTheme) AppColors.backgroundColor() else Color.White)
    ) {


        //create references
        val (titleText, closeButton, subtitleText, providerIConButton, alternativeLoginButton, snackbarHost) = createRefs()

        // Linking both start and end to the parent centers the title horizontally; the subtitle
        // below hangs off its bottom edge.
        Text(
            text = stringResource(R.string.onboarding_social_account_exists_label),
            modifier = Modifier
                .constrainAs(titleText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = 12.dp),
            color = if(isDarkTheme) Color.White else AppColors.textColor(),
            style = MaterialTheme.typography.body2
        )


        // Only GOOGLE and FACEBOOK get a subtitle, so any other provider, or null, leaves
        // subtitleText unused.
        when (loginProvider) {
            LoginProvider.GOOGLE -> {
                Text(
                    text = stringResource(R.string.onboarding_social_account_exists_subtitle),
                    modifier = Modifier
                        .constrainAs(subtitleText) {
                            top.linkTo(titleText.bottom)
                        }
                        .padding(top = 50.dp),
                    color =  if(isDarkTheme) Color.White else AppColors.textColor(),
                    style = MaterialTheme.typography.body1
                )
            }
            LoginProvider.FACEBOOK -> {
                Text(
                    text = stringResource(R.string.onboarding_social_account_exists_facebook_subtitle),
                    modifier = Modifier
                        .constrainAs(subtitleText) {
                            start.linkTo(titleText.start)
                            end.linkTo(titleText.end)
                            top.linkTo(titleText.bottom)
                        }
                        .padding(20.dp),
                    color =  if(isDarkTheme) Color.White else AppColors.textColor(),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
            else -> {}
        }

        // The close button is pinned to the top-end corner, over the title's row.
        IconButton(
            onClick = { onClickCloseButton() },
            modifier = Modifier.constrainAs(closeButton) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            content = SocialAccountComposables.closeIconLambda
        )

        // The central slot depends on both inputs together. For example, GOOGLE with an icon pair
        // shows the sign-in button, while FACEBOOK with an icon, or GOOGLE without one, falls to
        // the empty else branch.
        when {
            // providerIcon supplies both the painter and the label shown on the button.
            loginProvider == LoginProvider.GOOGLE && providerIcon != null -> {
                SocialLoginButton(
                    modifier = Modifier.constrainAs(providerIConButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    icon = providerIcon.first,
                    title = providerIcon.second,
                    onClickButton = { onClickSocialLoginButton() }
                )
            }
            // For Facebook the action is a password reset rather than a social sign-in, and a
            // non-null icon suppresses it.
            loginProvider == LoginProvider.FACEBOOK && providerIcon == null -> {
                magentaGradientButton(
                    modifier = Modifier
                        .constrainAs(providerIConButton) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(top = 100.dp),
                    enabled = true,
                    buttonText = stringResource(R.string.onboarding_reset_password_btn).uppercase(),
                    onClick = {
                            if (checkNetworkAvailable()) {
                                // The sheet is closed before the reset callback runs, so the reset
                                // flow starts with the sheet already dismissed.
                                onClickCloseButton()
                                onResetPasswordClick()
                            } else {
                                // The offline message is launched without awaiting it, so the
                                // click returns at once while the snackbar shows.
                                scope.launch{
                                    // This state is handed to the SnackbarHost placed at the
                                    // bottom of this sheet, which shows the message.
                                    snackBarHostState.showSnackbar("Network unavailable")
                                }
                            }
                        }
                )
            }
            // This error text takes the same reference as the buttons, so the "different account"
            // link below still anchors beneath it.
            loginProvider == null && providerIcon == null -> {
                Text(
                    text = stringResource(R.string.onboarding_apple_id_error),
                    modifier = Modifier
                        .constrainAs(providerIConButton) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .padding(horizontal = 20.dp),
                    color =  if(isDarkTheme) Color.White else AppColors.textColor(),
                    style = MaterialTheme.typography.overline,
                    textAlign = TextAlign.Center
                )
            }
            else -> { }
        }

        // The link sits under whichever composable took the providerIConButton reference. Because
        // padding comes before clickable, the 50dp gap above the text is not part of the tappable
        // area.
        Text(
            text = stringResource(R.string.onboarding_social_account_login_different_accnt),
            modifier = Modifier.constrainAs(alternativeLoginButton) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(providerIConButton.bottom)
            }.padding(top = 50.dp)
                .clickable { onClickAnotherAccountButton() },
            color =  if(isDarkTheme) Color.White else AppColors.textColor(),
            style = MaterialTheme.typography.body1,
            textDecoration = TextDecoration.Underline
        )

        // The host is composed last, so it is drawn over the other children where they overlap at
        // the bottom edge.
        SnackbarHost(
            hostState = snackBarHostState,
            modifier = Modifier.constrainAs(snackbarHost) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

    }
}
